// Stand-in for com.google.android.libraries.places:places (Places), which is not served here.
// Only the members the app calls. No Google service is reached: initializing just records the key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}

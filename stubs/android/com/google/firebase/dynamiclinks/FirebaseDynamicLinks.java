// Stand-in for com.google.firebase:firebase-dynamic-links (FirebaseDynamicLinks), which is not on
// the build's class path. Only the members HomeActivity calls. Here no link service exists, so a
// launch intent never carries a pending dynamic link: the task succeeds with null data.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }
}

// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the real
// clients talk to Google Play services, which is absent off a device (Robolectric), so nothing they
// ask for is ever answered. These clients use the platform's LocationManager instead.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}

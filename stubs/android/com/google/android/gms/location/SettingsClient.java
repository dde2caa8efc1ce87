// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): the real one
// asks Google Play services, absent off a device (Robolectric), and never answers. This one answers
// from the platform's location providers: high accuracy needs GPS on, other priorities GPS or the
// network provider. When the needed provider is off, the failure can be resolved by the system's
// location settings screen; when the device lacks it, it cannot (codes as in the real client:
// 6 RESOLUTION_REQUIRED, 8502 SETTINGS_CHANGE_UNAVAILABLE).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> present = manager.getAllProviders();
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean met = true, possible = true;
        for (LocationRequest r : request.requests) {
            if (r.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                met &= gps;
                possible &= present.contains(LocationManager.GPS_PROVIDER);
            } else {
                met &= gps || network;
                possible &= present.contains(LocationManager.GPS_PROVIDER) || present.contains(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (met) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(gps, network)));
        }
        if (!possible) {
            return Tasks.forException(new ApiException(new Status(8502, "SETTINGS_CHANGE_UNAVAILABLE")));
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(6, "RESOLUTION_REQUIRED", settings)));
    }
}

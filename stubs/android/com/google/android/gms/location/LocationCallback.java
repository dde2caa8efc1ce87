// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location needs
// Google Play services, absent off a device): what FusedLocationProviderClient hands each location
// on to.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}

// Stand-in for com.google.android.gms:play-services-maps (LatLng). The real Maps SDK needs Google
// Play services on the device and never hands out a map under Robolectric, so the map classes the
// app calls are plain stand-ins here. A point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

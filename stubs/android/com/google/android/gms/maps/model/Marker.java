// Stand-in for com.google.android.gms:play-services-maps (Marker); the real Maps SDK needs Google
// Play services and does not run here. A marker the stand-in GoogleMap holds (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}

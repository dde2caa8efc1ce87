// Stand-in for com.google.android.gms:play-services-maps (MarkerOptions); the real Maps SDK needs
// Google Play services and does not run here. Only the builder calls the app makes; no marker is drawn.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}

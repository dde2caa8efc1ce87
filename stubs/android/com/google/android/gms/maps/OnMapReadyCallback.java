// Stand-in for com.google.android.gms:play-services-maps (OnMapReadyCallback); the real Maps SDK
// needs Google Play services and does not run here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

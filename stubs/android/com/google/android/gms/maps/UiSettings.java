// Stand-in for com.google.android.gms:play-services-maps (UiSettings); the real Maps SDK needs
// Google Play services and does not run here. Keeps the setting the app makes.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}

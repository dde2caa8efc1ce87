// Stand-in for com.google.android.gms:play-services-maps (UiSettings); the real Maps SDK needs
// Google Play services and does not run here; the stand-in map shows no buttons.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

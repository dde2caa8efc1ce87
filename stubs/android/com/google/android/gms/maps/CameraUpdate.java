// Stand-in for com.google.android.gms:play-services-maps (CameraUpdate); the real Maps SDK needs
// Google Play services and does not run here. The position the camera moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}

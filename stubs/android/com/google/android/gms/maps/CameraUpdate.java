// Stand-in for com.google.android.gms:play-services-maps (CameraUpdate); the real Maps SDK needs
// Google Play services and does not run here. Turns the camera's position into the next one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Step {
        CameraPosition apply(CameraPosition from);
    }

    final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }
}

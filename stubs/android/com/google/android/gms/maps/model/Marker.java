// Stand-in for com.google.android.gms:play-services-maps (Marker); the real Maps SDK needs Google
// Play services and does not run here. The stand-in GoogleMap draws no marker.
package com.google.android.gms.maps.model;

public final class Marker {
}

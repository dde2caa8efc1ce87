/*
 * When the camera comes to rest, removes all markers, shapes and overlays drawn on the activity's
 * map and makes the markerIcon view visible. activity.googleMap must be non-null whenever the
 * camera can go idle.
 */
package app.address.ui;

import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.google.android.gms.maps.GoogleMap;

// Calls the map and shows the marker icon again
public class MapIdleMarkerListener implements GoogleMap.OnCameraIdleListener {
    public final AddAddressActivity activity;

    public MapIdleMarkerListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        activity.googleMap.clear();
        activity.markerIcon.setVisibility(View.VISIBLE);
    }
}

/*
 * Does the same as MapIdleMarkerListener when the camera comes to rest: it clears the map and
 * shows markerIcon. It skips both steps while activity.googleMap is null, so it works even before
 * that field is assigned.
 */
package app.address.ui;

import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.google.android.gms.maps.GoogleMap;

// Shows the marker icon once the map is available
public class MapIdleMarkerRevealer implements GoogleMap.OnCameraIdleListener {
    public final AddAddressActivity activity;

    public MapIdleMarkerRevealer(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        // While the map is null, markerIcon keeps whatever visibility it already had.
        if (activity.googleMap != null) {
            activity.googleMap.clear();
            activity.markerIcon.setVisibility(View.VISIBLE);
        }
    }
}

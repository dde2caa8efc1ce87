package app.address.ui;

import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity.MapIdleHost;

// Calls the map and shows the marker icon again
public class MapIdleMarkerListener implements d.k.a.d.j.b.b_2 {
    public final MapIdleHost owner;

    public MapIdleMarkerListener(MapIdleHost owner) {
        this.owner = owner;
    }

    /**
     * No null check on googleMap here, so this must only run once the map has been assigned.
     */
    @Override
    public void a() {
        owner.activity.googleMap.c();
        owner.activity.markerIcon.setVisibility(View.VISIBLE);
    }
}

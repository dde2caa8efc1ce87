package app.address.ui;

import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity.MarkerHost;

// Shows the marker icon once the map is available
public class MapIdleMarkerRevealer implements d.k.a.d.j.b.b_2 {
    public final MarkerHost owner;

    public MapIdleMarkerRevealer(MarkerHost owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // While googleMap is null, neither step runs and the marker icon keeps its current
        // visibility.
        if (owner.activity.googleMap != null) {
            owner.activity.googleMap.c();
            owner.activity.markerIcon.setVisibility(View.VISIBLE);
        }
    }
}

package app.address.ui;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.drawer.profile.address.AddAddressActivity.MapIdleHost;
import com.app.nebby_user.receiver.FetchAddressIntentService;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.oceana.bm.R;

import java.util.Objects;

// Stores the camera target and starts resolving its address
public class MapIdleAddressFetcher implements d.k.a.d.j.b.a {
    public final MapIdleHost owner;

    public MapIdleAddressFetcher(MapIdleHost owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        String TAG = AddAddressActivity.TAG;
        d.k.a.d.j.b map = owner.activity.googleMap;
        // Throws before any field is written if the map is still unset.
        Objects.requireNonNull(map);
        LatLng latLng;
        try {
            CameraPosition cameraPosition = map.a_4.Y();
            latLng = cameraPosition.target;
        } catch (RemoteException e) {
            throw new d.k.a.d.j.i.d_2(e);
        }
        // Coordinates are stored before the geocoder check, so they are kept even when no lookup
        // starts.
        owner.activity.latitude = latLng.latitude;
        owner.activity.longitude = latLng.longitude;
        try {
            Location location = new Location("");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            // Without a geocoder, only a long snackbar appears; submit stays visible and the
            // loading label stays hidden.
            if (!Geocoder.isPresent()) {
                String errorMessage = owner.activity.getString(R.string.no_geocoder_available);
                View container = owner.activity.findViewById(android.R.id.content);
                // findViewById can return null; the message is then skipped.
                if (container != null) {
                    Snackbar.make(container, errorMessage, Snackbar.LENGTH_LONG).k();
                }
                return;
            }
            // Submit is hidden and the loading label shown before the service starts.
            owner.activity.submit.setVisibility(View.GONE);
            owner.activity.lblLocfetch.setVisibility(View.VISIBLE);
            Intent intent = new Intent(owner.activity, FetchAddressIntentService.class);
            // These extra keys must match the ones FetchAddressIntentService reads.
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", owner.activity.resultReceiver);
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", location);
            owner.activity.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

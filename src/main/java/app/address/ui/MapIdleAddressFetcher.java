/*
 * Runs on every camera move of the AddAddressActivity map. It keeps the activity's latitude and
 * longitude in step with the camera target, then hands that point to FetchAddressIntentService
 * along with the activity's resultReceiver, so the answer comes back to the activity. While a
 * lookup is requested, the submit control is hidden and the fetching label is shown. On a device
 * without a Geocoder, only a Snackbar message appears.
 */
package app.address.ui;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddAddressActivity;
import com.app.nebby_user.receiver.FetchAddressIntentService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.oceana.bm.R;

import java.util.Objects;

// Stores the camera target and starts resolving its address
public class MapIdleAddressFetcher implements GoogleMap.OnCameraMoveListener {
    public final AddAddressActivity activity;

    public MapIdleAddressFetcher(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraMove() {
        String TAG = AddAddressActivity.TAG;
        GoogleMap map = activity.googleMap;
        // googleMap must be set before moves are reported; a null map throws NullPointerException
        // here, outside the try block.
        Objects.requireNonNull(map);
        CameraPosition cameraPosition = map.getCameraPosition();
        LatLng latLng = cameraPosition.target;
        // The coordinates are stored before the Geocoder check, so they stay current even when no
        // lookup can start.
        activity.latitude = latLng.latitude;
        activity.longitude = latLng.longitude;
        try {
            Location location = new Location("");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            if (!Geocoder.isPresent()) {
                String errorMessage = activity.getString(R.string.no_geocoder_available);
                // android.R.id.content is the activity's root content view and anchors the
                // Snackbar; if it is absent, nothing is shown.
                View container = activity.findViewById(android.R.id.content);
                if (container != null) {
                    Snackbar.make(container, errorMessage, Snackbar.LENGTH_LONG).show();
                }
                return;
            }
            // Only a started lookup changes these views, and this listener never restores them.
            activity.submit.setVisibility(View.GONE);
            activity.lblLocfetch.setVisibility(View.VISIBLE);
            Intent intent = new Intent(activity, FetchAddressIntentService.class);
            // The service reads the receiver and the location under these exact keys, so a key
            // must not change here alone.
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", activity.resultReceiver);
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", location);
            // startService is called on every move callback, so one long pan sends many requests.
            activity.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

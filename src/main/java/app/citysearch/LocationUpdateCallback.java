/*
 * Receives location updates for the home activity and acts only on the first one. It records the
 * last location and the local time, calls sendLocationToServer, then clears firstLaunch so later
 * updates are ignored.
 */
package app.citysearch;

import com.app.nebby_user.home.HomeActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.text.DateFormat;
import java.util.Date;


public class LocationUpdateCallback extends LocationCallback {

  public final HomeActivity activity;

  public LocationUpdateCallback(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLocationResult(final LocationResult locationResult) {
    super.onLocationResult(locationResult);
    if (activity.firstLaunch) {
      activity.currentLocation = locationResult.getLastLocation();
      activity.lastUpdatedTime = DateFormat.getTimeInstance().format(new Date());
      activity.sendLocationToServer();
      activity.firstLaunch = false;
    }
  }
}

// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location
// needs Google Play services, absent off a device): a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}

// Stand-in for com.google.android.gms.location.LocationSettingsRequest (play-services-location needs
// Google Play services, absent off a device): the location requests SettingsClient checks.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationSettingsRequest {
    final List<LocationRequest> requests;

    LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            this.requests.addAll(requests);
            return this;
        }

        /** Only how the settings dialog looks; there is no dialog here but the system's settings screen. */
        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        /** Bluetooth scanning is not part of the check here (the app asks for none). */
        public Builder setNeedBle(boolean needBle) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}

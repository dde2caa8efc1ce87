// Stand-in for com.google.android.libraries.places:places (Autocomplete), which is not served here.
// Only the members the app calls: the intent that opens the stand-in AutocompleteActivity, and
// reading its result back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_NAME = "places.name";
    static final String EXTRA_ADDRESS = "places.address";
    static final String EXTRA_LAT = "places.lat";
    static final String EXTRA_LNG = "places.lng";
    static final String EXTRA_QUERY = "places.query";
    static final String EXTRA_COUNTRY = "places.country";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_NAME), intent.getStringExtra(EXTRA_ADDRESS),
                new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0), intent.getDoubleExtra(EXTRA_LNG, 0)));
    }

    /**
     * Ignores the intent and always gives ERROR, whereas the Places SDK returns the status stored
     * in the result.
     */
    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.ERROR, "No place was chosen");
    }

    static Intent toIntent(Place place) {
        return new Intent()
                .putExtra(EXTRA_NAME, place.getName())
                .putExtra(EXTRA_ADDRESS, place.getAddress())
                .putExtra(EXTRA_LAT, place.getLatLng().latitude)
                .putExtra(EXTRA_LNG, place.getLatLng().longitude);
    }

    public static class IntentBuilder {
        private String query = "";
        private String country;

        /**
         * Mode and fields are ignored; the SDK returns only the requested place fields.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setInitialQuery(String query) {
            this.query = query;
            return this;
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_QUERY, query)
                    .putExtra(EXTRA_COUNTRY, country);
        }
    }
}

/*
 * Reverse-geocodes one Location per intent on the IntentService worker thread and replies through
 * the ResultReceiver carried in the same intent. Intents that lack a receiver or a location are
 * dropped without a reply. The first Geocoder match is flattened into a FetchAddress: all address
 * lines joined with commas, plus city, state, country, postal code and the requested coordinates.
 */
package com.app.nebby_user.receiver;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.app.nebby_user.modal.FetchAddress;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/**
 * Turns the location sent by MapIdleAddressFetcher into an address with the Geocoder and hands
 * it to the receiver: code 0 with a FetchAddress in JSON under RESULT_DATA_KEY, code 1 when no
 * address was found.
 */
public class FetchAddressIntentService extends IntentService {
    /**
     * Extra keys shared with the sender; both sides must use these exact strings.
     */
    public static final String RECEIVER = "com.google.android.gms.location.sample.locationaddress.RECEIVER";
    public static final String LOCATION_DATA_EXTRA = "com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA";
    public static final String RESULT_DATA_KEY = "com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY";

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        if (receiver == null || location == null) return;
        List<Address> addresses = null;
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one match. The call blocks and can throw, for example without a
            // network; the exception is caught and treated like no match.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses == null || addresses.isEmpty()) {
            // The bundle is empty, so on code 1 the receiver must not look for RESULT_DATA_KEY.
            receiver.send(1, new Bundle());
            return;
        }
        Address address = addresses.get(0);
        StringBuilder fullAdrs = new StringBuilder();
        // getMaxAddressLineIndex is inclusive, hence <=. It is -1 when there are no lines, which
        // leaves fullAdrs empty; two lines give "line0, line1".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) fullAdrs.append(", ");
            fullAdrs.append(address.getAddressLine(i));
        }
        FetchAddress fetchAddress = new FetchAddress();
        fetchAddress.fullAdrs = fullAdrs.toString();
        // Any of these parts can be null when the geocoder has no value for it.
        fetchAddress.city = address.getLocality();
        fetchAddress.state = address.getAdminArea();
        fetchAddress.country = address.getCountryName();
        fetchAddress.pincode = address.getPostalCode();
        // The coordinates come from the request, not from the matched address, so the result keeps
        // the exact point that was asked about.
        fetchAddress.lat = location.getLatitude();
        fetchAddress.lng = location.getLongitude();
        Bundle bundle = new Bundle();
        // The receiver has to parse this JSON string back into a FetchAddress.
        bundle.putString(RESULT_DATA_KEY, new Gson().toJson(fetchAddress));
        receiver.send(0, bundle);
    }
}

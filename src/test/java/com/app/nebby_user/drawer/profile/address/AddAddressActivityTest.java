/*
 * Covers adding and editing addresses from Manage address. A shadow Geocoder answers every reverse
 * lookup with one fixed address, and deviceAt grants location permission and puts the device at
 * one point before each test. lookUpAddresses drains the services the form started and runs each
 * FetchAddressIntentService by hand until it stops and the form's progress view is GONE. The tests
 * add an address through the places search, edit a saved one that keeps its block, and step
 * through the submit checks one refusal at a time. A 4000dp-tall screen gives the RecyclerViews
 * room to lay out their rows.
 */
package com.app.nebby_user.drawer.profile.address;

import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.userWithAddress;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.FetchAddress;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.receiver.FetchAddressIntentService;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J25: add an address from the map (device location, the places search, the geocoder, the block picker) and edit one, from Manage address. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp", shadows = AddAddressActivityTest.DeviceGeocoder.class)
public class AddAddressActivityTest {

    /** The device's geocoder: every point lies on 80 Feet Road, Indiranagar. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Returns true so any Geocoder.isPresent() check passes under Robolectric.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the point and max, and always returns one address, so every lookup gives the
         * same locality and postal code.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "80 Feet Road, Indiranagar, Bengaluru");
            a.setLocality("Bengaluru");
            a.setAdminArea("Karnataka");
            a.setCountryName("India");
            a.setPostalCode("560038");
            return List.of(a);
        }
    }

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void deviceAt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        shadowOf(locations).simulateLocation(here);
    }

    /** Runs the address lookups the map started, one after another as the system would, each until its blocks have loaded. */
    private void lookUpAddresses(AddAddressActivity form) throws InterruptedException {
        // Waits until the map has started at least one service, so the loop below does not find an
        // empty queue too early.
        backend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent lookup;
        // Each getNextStartedService call takes one intent off the queue, and the loop ends when
        // it returns null.
        while ((lookup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Skips any other started service; only address lookups are run.
            if (lookup.getComponent() == null || !FetchAddressIntentService.class.getName().equals(lookup.getComponent().getClassName())) continue;
            // Robolectric does not run started services itself, so the service is created and sent
            // its start command here.
            FetchAddressIntentService service = Robolectric.buildIntentService(FetchAddressIntentService.class, lookup).create().startCommand(0, 1).get();
            // All three must hold: the service has stopped itself, the main looper is idle, and
            // the form's progress is GONE. Only then is the next lookup run.
            backend.until(() -> shadowOf(service).isStoppedBySelf() && shadowOf(Looper.getMainLooper()).isIdle()
                    && form.findViewById(R.id.progress).getVisibility() == View.GONE);
        }
    }

    @Test
    public void addsAnAddressPickedOnTheMap() throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        // Sets the application's city before any screen opens.
        BmApplication.getInstance().setCity("Bengaluru");
        ActivityController<ManageAddressActivity> manage = Robolectric.buildActivity(ManageAddressActivity.class).setup();
        // The visible empty layout shows that the list has loaded with no addresses.
        backend.until(() -> manage.get().layoutEmpty.getVisibility() == View.VISIBLE);
        manage.get().addAddress.performClick();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, backend.nextStartedActivity()).setup().get();
        lookUpAddresses(form);

        form.findViewById(R.id.rytLocation).performClick();   // the places search
        // The places search is started for a result, so its intent is taken from the for-result
        // queue.
        Intent searching = shadowOf(form).getNextStartedActivityForResult().intent;
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, searching).setup().get();
        // Relies on the search screen's first content group having the text field as child 0 and
        // the results list as child 1.
        ViewGroup search = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) search.getChildAt(0)).setText("MG Road");
        ((ListView) search.getChildAt(1)).performItemClick(null, 0, 0);
        // Passes the places result back, which starts another address lookup.
        shadowOf(form).receiveResult(searching, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        lookUpAddresses(form);
        // The city field holds the shadow geocoder's locality.
        assertEquals("Bengaluru", form.edtCity.getText().toString());
        form.house_flatNo.setText("42");
        form.landMark.setText("Near the metro");
        form.lblHome.performClick();
        // Chooses the block at position 1.
        form.spnBlock.setSelection(1);
        form.submit.performClick();
        backend.until(form::isFinishing);

        // fetchedAddress carries a FetchAddress as JSON, and its fullAdrs must be the geocoder's
        // address line.
        assertEquals("80 Feet Road, Indiranagar, Bengaluru", new Gson().fromJson(shadowOf(form).getResultIntent().getStringExtra("fetchedAddress"), FetchAddress.class).fullAdrs);
        Map<String, Map<String, Object>> addresses = BackendServer.store().table("addresses");
        Map<String, Object> saved = addresses.values().iterator().next();
        // The values are compared as one list, so a failure shows every field at once.
        assertEquals(List.of("42", "Home", "Indiranagar", "11", 12.9756, 77.6066),
                List.of(saved.get("houseNo"), saved.get("addressType"), saved.get("block"), saved.get("blckId"), saved.get("lat"), saved.get("lng")));
        // Pausing and resuming Manage address makes it load the list again.
        manage.pause().resume();
        backend.until(() -> manage.get().recyclerView.getChildCount() == 1);
        // The row's text joins house number, landmark, city, state, postal code and country in
        // that order.
        assertEquals("42, Near the metro, Bengaluru, Karnataka, 560001, India",
                ((TextView) manage.get().recyclerView.getChildAt(0).findViewById(R.id.txtAddress)).getText().toString());
    }

    @Test
    public void editsASavedAddressKeepingItsBlock() throws Exception {
        // userWithAddress returns the id of the user's saved address.
        String id = userWithAddress(backend);
        // The block is set straight on the server, so the form must preselect it.
        backend.call(User.getUser().token, "secure/api/mobile/user/update/address", Map.of("id", id, "houseNo", "12", "city", "Bengaluru", "block", "Koramangala", "blckId", "12"));
        ManageAddressActivity manage = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        backend.until(() -> manage.recyclerView.getChildCount() == 1);
        manage.recyclerView.getChildAt(0).findViewById(R.id.btnhomeEdit).performClick();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, backend.nextStartedActivity()).setup().get();
        lookUpAddresses(form);

        // The spinner must open on the stored block.
        assertEquals("Koramangala", ((AddressBlock.Area) form.spnBlock.getSelectedItem()).areaName);
        form.house_flatNo.setText("14");
        form.submit.performClick();
        backend.until(form::isFinishing);

        assertEquals("Address updated", ShadowToast.getTextOfLatestToast());
        Map<String, Map<String, Object>> addresses = BackendServer.store().table("addresses");
        Map<String, Object> saved = addresses.get(id);
        // Only the house number changes; the type, block id and coordinates keep their stored
        // values.
        assertEquals(List.of("14", "Home", "12", 12.97, 77.59), List.of(saved.get("houseNo"), saved.get("addressType"), saved.get("blckId"), saved.get("lat"), saved.get("lng")));
    }

    @Test
    public void refusesAnIncompleteFormThenSavesTheTypedType() throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        // The form is opened with hand-built extras rather than from Manage address. The extra
        // keys are spelled as the form reads them.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("action", "add").putExtra("cutomerType", "customer")).setup().get();
        lookUpAddresses(form);
        // Refusal i is shown only after fixes 0 to i-1 have run. For example, once house and
        // landmark are filled and Other is chosen with no text, submit gives "Fill address type".
        String[] refusals = {"House/Flat no is empty", "Landmark is empty", "Address type is empty", "Fill address type", "Please choose block"};
        Runnable[] fixes = {() -> form.house_flatNo.setText("42"), () -> form.landMark.setText("Near the metro"), form.lblOther::performClick,
                () -> form.edtOthr.setText("oFFICE"), () -> form.spnBlock.setSelection(2)};
        for (int i = 0; i < refusals.length; i++) {
            form.submit.performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            fixes[i].run();
        }
        Map<String, Map<String, Object>> addresses = BackendServer.store().table("addresses");
        // No refused submit may have saved an address.
        assertEquals(0, addresses.size());
        form.submit.performClick();
        backend.until(form::isFinishing);
        // The typed "oFFICE" is stored as "Office", and block position 2 is Koramangala.
        assertEquals(List.of("Office", "Koramangala"), List.of(addresses.values().iterator().next().get("addressType"), addresses.values().iterator().next().get("block")));
    }
}

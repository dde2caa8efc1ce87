/*
 * Drives the add-service flow for a verified partner. AddListingActivity lists categories,
 * CategoryListActivity ticks sub-services, and AddServiceActivity fills and publishes the listing
 * behind a confirmation alert. The saved listings row is held as one map and checked again after
 * an edit and a block, so those assertions rely on the store updating that same map in place.
 * partnerWithAddress gives the partner one saved address before signing in. A second test opens
 * the sub-service list while signed out.
 */
package com.app.nebby_user.drawer.partner_register.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J31: a verified partner adds a service (category, sub-services, days, address), edits it and blocks it. */
@RunWith(AppRunner.class)
public class AddListingActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** A verified partner with one saved address in Bengaluru, signed in on the app. */
    public static JsonObject partnerWithAddress(Backend backend, String mobile) throws Exception {
        // Creates the partner on the server; the returned JSON carries the token and id used
        // below.
        JsonObject p = backend.partner(mobile, "Ravi");
        // Adds the address on the server with the partner's own token before the app has a user,
        // so the address is already there when the screens load.
        backend.call(p.get("token").getAsString(), "secure/api/mobile/user/address/add", Map.of("userId", p.get("id").getAsString(),
                "houseNo", "12", "landmark", "MG Road", "city", "Bengaluru", "lat", 12.97, "lng", 77.59, "addressType", "Home"));
        // The user is saved locally last, and the same JSON is returned to the caller.
        User.saveUser(new Gson().fromJson(p, User.class));
        return p;
    }

    /** Waits for the screen's alert and answers it with its positive button. */
    private void ok() throws InterruptedException {
        // Only an AlertDialog that is currently showing counts, so a dismissed earlier alert, or a
        // dialog of another type, is not answered.
        backend.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aPartnerAddsEditsAndBlocksAService() throws Exception {
        partnerWithAddress(backend, "9876500002");
        Activity listing = Robolectric.buildActivity(AddListingActivity.class).setup().get();
        // Opens the first category in the list.
        backend.row(listing.findViewById(R.id.recycler_view_list), 0).findViewById(R.id.layoutMain).performClick();
        Activity subs = Robolectric.buildActivity(CategoryListActivity.class, backend.nextStartedActivity()).setup().get();
        // Ticks the first sub-service and submits, which starts AddServiceActivity.
        backend.row(subs.findViewById(R.id.recycler_view), 0).findViewById(R.id.checkBox).performClick();
        subs.findViewById(R.id.btnSubmit).performClick();

        AddServiceActivity add = Robolectric.buildActivity(AddServiceActivity.class, backend.nextStartedActivity()).setup().get();
        // Waits until the address loader has left VISIBLE, so the form has the saved address.
        backend.until(() -> add.adrsProgress.getVisibility() != View.VISIBLE);
        add.srvcContactNo.setText("9876500002");
        // Only Monday is ticked, which is why the stored days are exactly ["Mon"].
        add.dayMonday.performClick();
        // Publishing raises a confirmation alert, and ok() accepts it.
        add.publish.performClick();
        ok();
        backend.until(add::isFinishing);
        Map<String, Map<String, Object>> listings = BackendServer.store().table("listings");
        // Taking the first value works because this test creates exactly one listing.
        Map<String, Object> saved = listings.values().iterator().next();
        assertEquals(User.getUser().id, saved.get("userId"));
        assertEquals(List.of("Mon"), saved.get("days"));
        // The city comes from the address saved in partnerWithAddress.
        assertEquals("Bengaluru", saved.get("city"));

        // The list on resume: edit the contact number, then delete (block) the listing.
        AddListingActivity again = Robolectric.buildActivity(AddListingActivity.class).setup().get();
        // On a saved row, imgDelete opens AddServiceActivity for editing; the listing is blocked
        // further on through imgClose.
        backend.row(again.rcylSavedList, 0).findViewById(R.id.imgDelete).performClick();
        AddServiceActivity edit = Robolectric.buildActivity(AddServiceActivity.class, backend.nextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edtContact)).setText("9000000000");
        edit.publish.performClick();
        ok();
        backend.until(edit::isFinishing);
        // saved is the map read before the edit, so this passes only if the store changed that row
        // in place.
        assertEquals("9000000000", saved.get("lstCntctNo"));

        // After the alert is confirmed, the row leaves the list, but the listing stays in the
        // store with blck set to true.
        backend.row(again.rcylSavedList, 0).findViewById(R.id.imgClose).performClick();
        ok();
        backend.until(() -> again.rcylSavedList.getAdapter().getItemCount() == 0);
        assertTrue((Boolean) saved.get("blck"));
    }

    @Test
    public void aSignedOutUserOpensTheServiceCategoriesAndIsAskedToLogIn() throws Exception {
        // The intent is built by hand with a category id and name and serviceMode "addService", as
        // the category list would send.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra(CategoryListActivity.CATEGORY_ID, "1").putExtra(CategoryListActivity.CATEGORY_NAME, "Plumbing")
                .putExtra("serviceMode", "addService");
        CategoryListActivity subs = Robolectric.buildActivity(CategoryListActivity.class, open).setup().get();
        // Submit is clicked only after the loading layout has left VISIBLE.
        backend.until(() -> subs.layoutLoading.getVisibility() != View.VISIBLE);
        subs.findViewById(R.id.btnSubmit).performClick();
        // The wording differs from the bank screen's "Login or Signup to proceed", and each test
        // matches its own text exactly.
        assertEquals("Login/Sign up to proceed", ShadowToast.getTextOfLatestToast());
    }
}

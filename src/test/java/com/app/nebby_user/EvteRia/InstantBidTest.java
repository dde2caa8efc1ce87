/*
 * Checks that a partner can turn on instant bidding for a listing and price each of its services.
 * A partner with an address adds a listing for two service ids through the API and then opens the
 * history screen. The saved-service row there starts the instant bid screen for that listing id.
 * In that screen each service row is ticked and priced, and submitting must set autoBid on the
 * stored listing and save one price per service id.
 */
package com.app.nebby_user.EvteRia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.history.ProviderHistoryActivity;
import com.app.nebby_user.drawer.partner_register.service.AddListingActivityTest;
import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.fragment.SavedServiceFragment;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J38 to J39: from a saved service in the partner's history, the partner sets instant bid prices for its services. */
@RunWith(AppRunner.class)
public class InstantBidTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aPartnerSetsInstantBidPrices() throws Exception {
        JsonObject p = AddListingActivityTest.partnerWithAddress(backend, "9876500014");
        // The listing id returned here is the one the history row must pass on as lstId.
        String lstId = backend.call(p.get("token").getAsString(), "secure/api/mobile/listing/add",
                Map.of("userId", p.get("id").getAsString(), "catIds", List.of("10311", "10312"), "lat", 12.97, "lng", 77.59)).get("id").getAsString();
        // the instant-bid control of the saved service, in the partner's history
        FragmentActivity history = Robolectric.buildActivity(ProviderHistoryActivity.class).setup().get();
        SavedServiceFragment saved = LeadsTest.find(backend, history.getSupportFragmentManager(), SavedServiceFragment.class);
        backend.row(saved.recyclerView, 0).findViewById(R.id.btnEvteRia).performClick();
        Intent open = backend.nextStartedActivity();
        assertEquals(lstId, open.getStringExtra("lstId"));
        Instant_Bid_Activity bid = Robolectric.buildActivity(Instant_Bid_Activity.class, open).setup().get();
        // Service rows sit in a list nested inside the first category row.
        RecyclerView services = backend.row(bid.findViewById(R.id.recy_cat_price), 0).findViewById(R.id.recyclerviewcat);
        // no service bids instantly yet: each is ticked, then priced
        View tap = backend.row(services, 0), mixer = backend.row(services, 1);
        tap.findViewById(R.id.chckbx).performClick();
        EditText tapPrice = tap.findViewById(R.id.edtPrice);
        // Checks that a lone "." in the price field does not block the valid entry that replaces
        // it.
        tapPrice.setText("."); // a "." typed first, then corrected
        tapPrice.setText("150");
        mixer.findViewById(R.id.chckbx).performClick();
        ((EditText) mixer.findViewById(R.id.edtPrice)).setText("300");
        bid.findViewById(R.id.btnSbmt).performClick();
        Map<String, Map<String, Object>> listings = BackendServer.store().table("listings");
        // Waits on autoBid because the submit reaches the store asynchronously.
        backend.until(() -> Boolean.TRUE.equals(listings.get(lstId).get("autoBid")));
        // Prices are stored as doubles keyed by service id, so a typed 150 becomes 150.0.
        assertEquals(Map.of("10311", 150.0, "10312", 300.0), listings.get(lstId).get("bidPrices"));
    }
}

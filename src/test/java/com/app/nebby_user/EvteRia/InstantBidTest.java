package com.app.nebby_user.EvteRia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.partner_register.service.AddListingActivityTest;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J39: a partner sets instant bid prices for the services of a saved listing. */
@RunWith(AppRunner.class)
public class InstantBidTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aPartnerSetsInstantBidPrices() throws Exception {
        JsonObject p = AddListingActivityTest.partnerWithAddress(backend, "9876500014");
        String lstId = backend.call(p.get("token").getAsString(), "secure/api/mobile/listing/add",
                Map.of("userId", p.get("id").getAsString(), "catIds", List.of("10311", "10312"), "lat", 12.97, "lng", 77.59)).get("id").getAsString();
        // As the saved service's "add" button opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Instant_Bid_Activity.class)
                .putExtra("catId", "103").putExtra("lstId", lstId).putExtra("catName", "Plumbing");
        Instant_Bid_Activity bid = Robolectric.buildActivity(Instant_Bid_Activity.class, open).setup().get();
        RecyclerView services = backend.row(bid.findViewById(R.id.recy_cat_price), 0).findViewById(R.id.recyclerviewcat);
        ((EditText) backend.row(services, 0).findViewById(R.id.edtPrice)).setText("150");
        ((EditText) backend.row(services, 1).findViewById(R.id.edtPrice)).setText("300");
        bid.findViewById(R.id.btnSbmt).performClick();
        Map<String, Map<String, Object>> listings = BackendServer.store().table("listings");
        backend.until(() -> Boolean.TRUE.equals(listings.get(lstId).get("autoBid")));
        assertEquals(Map.of("10311", 150.0, "10312", 300.0), listings.get(lstId).get("bidPrices"));
    }
}

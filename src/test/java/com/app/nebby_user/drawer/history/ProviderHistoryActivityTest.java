/*
 * Tests ProviderHistoryActivity for a partner, with setup taken from AddListingActivityTest and
 * LeadsTest. The first test adds a listing and expects the saved-services list to show it. It then
 * selects two tabs and waits until a single fragment remains, the cancelled-history one. The
 * second test completes and verifies an accepted job, opens the completed tab, and expects the job
 * to be held once after the bid list has loaded and gone past its first page.
 */
package com.app.nebby_user.drawer.history;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.nebby_user.drawer.partner_register.service.AddListingActivityTest;
import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.fragment.SavedServiceFragment;
import com.app.nebby_user.modal.User;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import app.history.bids.BidHistoryFragment;
import testing.AppRunner;
import testing.Backend;

/** J38: the partner's history opens on the saved services, listing the partner's service; each tab replaces the list. */
@RunWith(AppRunner.class)
public class ProviderHistoryActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theHistoryListsTheSavedServices() throws Exception {
        JsonObject p = AddListingActivityTest.partnerWithAddress(backend, "9876500013");
        backend.call(p.get("token").getAsString(), "secure/api/mobile/listing/add", Map.of("userId", p.get("id").getAsString(), "catIds", List.of("10311"), "lat", 12.97, "lng", 77.59));
        FragmentActivity history = Robolectric.buildActivity(ProviderHistoryActivity.class).setup().get();
        SavedServiceFragment saved = LeadsTest.find(backend, history.getSupportFragmentManager(), SavedServiceFragment.class);
        // The category is expected in the first row as "Tap Repair,", trailing comma included.
        assertEquals("Tap Repair,", ((TextView) backend.row(saved.recyclerView, 0).findViewById(R.id.lblctgrynm)).getText().toString());

        // each tab shows its own list in place of the last one
        TabLayout tabs = history.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        // Two selections leaving one fragment shows that each tab replaces the last one instead of
        // adding to it.
        backend.until(() -> history.getSupportFragmentManager().getFragments().size() == 1
                && history.getSupportFragmentManager().getFragments().get(0) instanceof ProviderCancelHistoryFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")   // a phone whose list shows the whole row
    public void theCompletedTabListsAJobOnceThoughTheListAsksForMore() throws Exception {
        Map<String, Object> bid = LeadsTest.acceptedJob(backend, LeadsTest.partnerWithLead(backend, false), true);
        User me = User.getUser();
        // cmpltjob takes the bid id in the query string with a null body; vrfyCmpltjob takes it in
        // a JSON body together with the amount received.
        backend.call(me.token, "secure/api/mobile/listing/cmpltjob?bidId=" + bid.get("id"), null);
        backend.call(me.token, "secure/api/mobile/listing/vrfyCmpltjob", Map.of("bidId", bid.get("id"), "amtRcvd", "250"));
        FragmentActivity history = Robolectric.buildActivity(ProviderHistoryActivity.class).setup().get();
        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();
        BidHistoryFragment done = LeadsTest.find(backend, history.getSupportFragmentManager(), BidHistoryFragment.class);

        // the first page is shown, then the list, scrolled to its end, asks for the next one
        backend.until(() -> done.adapter != null && done.loadingLayout.getVisibility() == View.GONE && (done.loading && done.adapter.getItemCount() > 0 || done.adapter.getItemCount() > 1));
        assertEquals(1, done.adapter.bids.size());
    }
}

/*
 * Checks that a withdrawn request shows on the second tab of FinderHistoryActivity. A user, an
 * address, a non-buy-now request and its cancellation are all created through backend calls before
 * the screen opens.
 */
package com.app.nebby_user.drawer.history;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.nebby_user.modal.User;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import testing.AppRunner;
import testing.Backend;

/** J19: the customer's history lists a withdrawn request under Cancelled. */
@RunWith(AppRunner.class)
public class FinderHistoryActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Depth-first walk: a TextView gives its text and a "|", a ViewGroup gives the texts of its
     * children in order, and any other view gives nothing. A row holding "A" and "B" yields
     * "A|B|", and the bar keeps neighbouring texts from running together.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void aCancelledRequestShowsUnderCancelled() throws Exception {
        User user = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        User.saveUser(user);
        String adrs = backend.call(user.getToken(), "secure/api/mobile/user/address/add",
                Map.of("userId", user.getId(), "houseNo", "12", "city", "Bengaluru", "lat", 12.97, "lng", 77.59)).get("id").getAsString();
        String req = backend.call(user.getToken(), "secure/api/mobile/listing/rqust",
                Map.of("catIds", List.of("10311"), "adrsId", adrs, "tmSlot", "10:00 AM - 12:00 PM", "buyNow", false)).get("srvcReqId").getAsString();
        backend.call(user.getToken(), "secure/api/mobile/listing/cncljob", Map.of("usrReqId", req, "cnclRsn", "No longer needed"));

        FinderHistoryActivity history = Robolectric.buildActivity(FinderHistoryActivity.class).setup().get();
        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();

        View list = history.findViewById(R.id.parentLayout);
        // The list fills asynchronously, so the request id is awaited before the category name is
        // checked.
        backend.until(() -> texts(list).contains(req));
        // Category 10311 is expected to be shown by its name, Plumbing.
        assertTrue(texts(list).contains("Plumbing"));
    }
}

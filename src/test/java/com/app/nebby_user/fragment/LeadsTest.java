package com.app.nebby_user.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.nebby_user.JobDetailActivity;
import com.app.nebby_user.JobPriceActivity;
import com.app.nebby_user.drawer.partner_register.service.AddListingActivityTest;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.leads.BothLeadsFragment;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J37: a verified partner sees a customer's request in the Leads tab and places a bid on it. */
@RunWith(AppRunner.class)
public class LeadsTest {

    @Rule
    public final Backend backend = new Backend();

    /** The first fragment of the type in the activity's fragment tree, once it is there. */
    public static <T extends Fragment> T find(Backend backend, FragmentManager fm, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        backend.until(() -> (found[0] = search(fm, type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment search(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment in = type.isInstance(f) ? f : f.isAdded() ? search(f.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** A verified partner offering tap repair in Bengaluru, signed in, and a customer's open bid request there (returns the customer). */
    static JsonObject partnerWithLead(Backend backend, boolean buyNow) throws Exception {
        JsonObject p = AddListingActivityTest.partnerWithAddress(backend, "9876500005");
        String pt = p.get("token").getAsString();
        backend.call(pt, "secure/api/mobile/listing/add", Map.of("userId", p.get("id").getAsString(), "catIds", List.of("10311"), "lat", 12.97, "lng", 77.59));
        JsonObject c = backend.signUp("9876500006", "Asha");
        String ct = c.get("token").getAsString(), cid = c.get("id").getAsString();
        String adr = backend.call(ct, "secure/api/mobile/user/address/add", Map.of("userId", cid, "houseNo", "5", "city", "Bengaluru", "lat", 12.97, "lng", 77.6)).get("id").getAsString();
        backend.call(ct, "secure/api/mobile/listing/rqust", Map.of("userId", cid, "catIds", List.of("10311"), "adrsId", adr, "tmSlot", "10 AM - 12 PM", "buyNow", buyNow));
        return c;
    }

    @Test
    public void aPartnerBidsOnANewLead() throws Exception {
        partnerWithLead(backend, false);
        // The Leads tab as HomeActivity shows it (HomeActivity itself stops here on a Play services
        // version clash in FusedLocationProviderClient).
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BothLeadsFragment()).commitNow();
        find(backend, home.getSupportFragmentManager(), BothLeadsFragment.class).tabLayout.getTabAt(1).select();
        LeadOngoingFragment leads = find(backend, home.getSupportFragmentManager(), LeadOngoingFragment.class);
        backend.row(leads.recyclerView, 0).findViewById(R.id.txtBidNow).performClick();

        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, backend.nextStartedActivity()).setup().get();
        detail.bidNow.performClick();
        Intent toPrice = backend.nextStartedActivity();
        JobPriceActivity price = Robolectric.buildActivity(JobPriceActivity.class, toPrice).setup().get();
        price.edtFixCharges.setText("250");
        price.btnBidNow.performClick();
        backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        backend.until(price::isFinishing);
        shadowOf(detail).receiveResult(toPrice, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());

        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        assertEquals("Applied", bid.get("bidSts"));
        assertEquals(250.0, ((Number) bid.get("bidAmt")).doubleValue(), 0.001);
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void onlyTheCustomersStartCodeStartsAnAcceptedJob() throws Exception {
        JsonObject customer = partnerWithLead(backend, false);
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        String bidId = (String) bid.get("id"), me = com.app.nebby_user.modal.User.getUser().id;
        backend.call(com.app.nebby_user.modal.User.getUser().token, "secure/api/mobile/listing/aplybid?userId=" + me + "&bidId=" + bidId + "&bidAmt=250&visitCharge=0&inspctnChrgs=false", null);
        backend.call(customer.get("token").getAsString(), "secure/api/mobile/listing/acptbid", Map.of("bidId", bidId));
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BothLeadsFragment()).commitNow();
        find(backend, home.getSupportFragmentManager(), BothLeadsFragment.class).tabLayout.getTabAt(1).select();
        find(backend, home.getSupportFragmentManager(), LeadFragment.class).tabLayout.getTabAt(1).select();
        LeadAcceptedFragment accepted = find(backend, home.getSupportFragmentManager(), LeadAcceptedFragment.class);

        for (String code : new String[]{"0000".equals(String.valueOf(bid.get("strtJbCd"))) ? "1111" : "0000", String.valueOf(bid.get("strtJbCd"))}) {
            backend.row(accepted.recyclerView, 0).findViewById(R.id.startJob).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) dialog.findViewById(R.id.otp_view)).setText(code);
            dialog.findViewById(R.id.btnSubmit).performClick();
            backend.until(() -> accepted.layoutLoading.getVisibility() != android.view.View.VISIBLE);
            assertEquals(code.equals(String.valueOf(bid.get("strtJbCd"))) ? "Ongoing" : "Accepted", bid.get("bidSts"));
        }
    }
}

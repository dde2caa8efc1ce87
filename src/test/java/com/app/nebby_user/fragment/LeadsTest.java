/*
 * Robolectric scenario tests of a partner's lead screens, run against the stub backend. Assertions
 * read the backend's store tables (bids, requests, users) directly. The static helpers build state
 * in order: partnerWithLead creates a listed partner and a customer request, acceptedJob then
 * quotes it, has it accepted and optionally starts it, and leadsTab opens HomeActivity's Leads tab
 * down to one list fragment. The tests click rows, dialogs and buttons, wait for asynchronous
 * loads with backend.until, and build each activity a click launched from
 * backend.nextStartedActivity.
 */
package com.app.nebby_user.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.JobCodeActivity;
import com.app.nebby_user.JobDetailActivity;
import com.app.nebby_user.JobPriceActivity;
import com.app.nebby_user.JobSummaryActivity;
import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.drawer.partner_register.service.AddListingActivityTest;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.leads.BothLeadsFragment;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/**
 * J37: a verified partner's Leads tab: bidding on a new lead (and being offered credits when short), accepting and
 * rejecting buy-now leads, starting a job with the customer's code, closing and completing it, cancelling it.
 */
@RunWith(AppRunner.class)
public class LeadsTest {

    /**
     * Every helper below takes this rule as its backend argument. Its call, signUp, until, row and
     * nextStartedActivity methods drive the scenarios.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The first fragment of the type in the activity's fragment tree, once it is there. */
    public static <T extends Fragment> T find(Backend backend, FragmentManager fm, Class<T> type) throws InterruptedException {
        // A lambda may only capture effectively final locals, so a one-element array holds the
        // hit. The condition both searches and records, so the value read after until is the one
        // that met it.
        Object[] found = new Object[1];
        backend.until(() -> (found[0] = search(fm, type)) != null);
        // search only returns instances of type, so this cast matches.
        return type.cast(found[0]);
    }

    private static Fragment search(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first: a fragment of the type is returned itself. Otherwise only an added
            // fragment's child manager is searched. Fragments that are not added are skipped.
            Fragment in = type.isInstance(f) ? f : f.isAdded() ? search(f.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        // null means no match at this level or below, which keeps find polling.
        return null;
    }

    /** A verified partner offering tap repair in Bengaluru, signed in, and a customer's open bid request there (returns the customer). */
    public static JsonObject partnerWithLead(Backend backend, boolean buyNow) throws Exception {
        // The partner is made through another test class's helper. Phone 9876500005 keeps it apart
        // from the customer's 9876500006 below.
        JsonObject p = AddListingActivityTest.partnerWithAddress(backend, "9876500005");
        String pt = p.get("token").getAsString();
        // The partner is listed under category 10311, the one request asks for, at coordinates
        // next to the customer's address (12.97, 77.6).
        backend.call(pt, "secure/api/mobile/listing/add", Map.of("userId", p.get("id").getAsString(), "catIds", List.of("10311"), "lat", 12.97, "lng", 77.59));
        // The returned object carries the customer's token and id, which request and the callers
        // read.
        JsonObject c = backend.signUp("9876500006", "Asha");
        request(backend, c, buyNow);
        return c;
    }

    /** One more request of the customer's for tap repair; a buy-now one comes from her cart and is ordered (cash). Returns its id. */
    static String request(Backend backend, JsonObject c, boolean buyNow) throws Exception {
        String ct = c.get("token").getAsString(), cid = c.get("id").getAsString();
        // Each request gets a new address of its own, and the id from that add call becomes
        // adrsId.
        String adr = backend.call(ct, "secure/api/mobile/user/address/add", Map.of("userId", cid, "houseNo", "5", "city", "Bengaluru", "lat", 12.97, "lng", 77.6)).get("id").getAsString();
        // The copy is mutable because Map.of is immutable and cartId may still be added.
        Map<String, Object> rq = new HashMap<>(Map.of("userId", cid, "catIds", List.of("10311"), "adrsId", adr, "tmSlot", "10 AM - 12 PM", "buyNow", buyNow));
        // A buy-now request needs a cart entry for the same category, and its cartId goes into the
        // request body.
        if (buyNow) rq.put("cartId", backend.call(ct, "secure/api/mobile/cart/add", Map.of("userId", cid, "catId", "10311")).get("cartId").getAsString());
        String id = backend.call(ct, "secure/api/mobile/listing/rqust", rq).get("srvcReqId").getAsString();
        // Only buy-now requests are ordered after they are created. A plain request is left as an
        // open lead.
        if (buyNow) backend.call(ct, "secure/api/mobile/listing/placeOrdr", Map.of("srvcReqId", id));
        return id;
    }

    /** The partner's quote of 250 on the customer's request, accepted by her (and started with her start code); returns the bid as stored. */
    public static Map<String, Object> acceptedJob(Backend backend, JsonObject customer, boolean start) throws Exception {
        // Takes the first stored bid, which is the right one when a single request exists. Callers
        // see later status changes through this same map.
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        String me = User.getUser().id, token = User.getUser().token;
        // The quote is 250 with no visit charge and no inspection charges, all sent on the query
        // string with a null body.
        backend.call(token, "secure/api/mobile/listing/aplybid?userId=" + me + "&bidId=" + bid.get("id") + "&bidAmt=250&visitCharge=0&inspctnChrgs=false", null);
        // The accept call is made with the customer's token, not the partner's.
        backend.call(customer.get("token").getAsString(), "secure/api/mobile/listing/acptbid", Map.of("bidId", bid.get("id")));
        // The otp sent is the bid's stored strtJbCd, the customer's start code, so the started job
        // becomes Ongoing.
        if (start) backend.call(token, "secure/api/mobile/listing/strtjob?userId=" + me + "&bidId=" + bid.get("id") + "&otp=" + bid.get("strtJbCd"), null);
        return bid;
    }

    /**
     * HomeActivity's Leads tab, on a tab of BothLeadsFragment and a tab of its inner tab bar.
     */
    public static <T extends Fragment> T leadsTab(Backend backend, int outer, Class<? extends Fragment> inner, int tab, Class<T> type) throws Exception {
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabBids);
        // outer selects a BothLeadsFragment tab. In these tests, 0 leads to BuyNowLeadsFragment
        // and 1 to LeadFragment.
        find(backend, home.getSupportFragmentManager(), BothLeadsFragment.class).tabLayout.getTabAt(outer).select();
        // The inner fragment is only found after the outer switch has added it. Its tab_layout
        // chooses the list; for LeadFragment, 0 is new leads, 1 accepted and 2 completed.
        TabLayout tabs = (TabLayout) find(backend, home.getSupportFragmentManager(), inner).getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(tab).select();
        // Waits for the chosen list fragment to be added, then returns it.
        return find(backend, home.getSupportFragmentManager(), type);
    }

    @Test
    public void aPartnerBidsOnANewLead() throws Exception {
        partnerWithLead(backend, false);
        LeadOngoingFragment leads = leadsTab(backend, 1, LeadFragment.class, 0, LeadOngoingFragment.class);
        View row = backend.row(leads.recyclerView, 0);
        assertEquals("Open", ((TextView) row.findViewById(R.id.bidStatus)).getText().toString());
        TextView minBid = row.findViewById(R.id.txtMinBid);
        // Visibility and text are joined so one assertion reports both. View.VISIBLE is 0.
        assertEquals(View.VISIBLE + " Minimum Bid : ₹ 100.0", minBid.getVisibility() + " " + minBid.getText());
        row.findViewById(R.id.txtBidNow).performClick();

        // A click only records the started intent, so the test builds the launched activity
        // itself.
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, backend.nextStartedActivity()).setup().get();
        detail.bidNow.performClick();
        // The intent is kept so the price screen's result can be handed back to the detail screen
        // for this same request.
        Intent toPrice = backend.nextStartedActivity();
        JobPriceActivity price = Robolectric.buildActivity(JobPriceActivity.class, toPrice).setup().get();
        price.edtFixCharges.setText("250");
        price.edtVstChrge.setText(" ");   // a visiting charge of only a space counts as none
        price.btnBidNow.performClick();
        // Waits for a showing dialog that has btYes, the bid confirmation, rather than taking
        // whatever dialog came first.
        backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        backend.until(price::isFinishing);
        // Robolectric does not route activity results on its own, so the price screen's result is
        // delivered to detail by hand.
        shadowOf(detail).receiveResult(toPrice, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());

        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        assertEquals("Applied", bid.get("bidSts"));
        // The amount is compared as a double with a small tolerance, since the store may hold any
        // Number type.
        assertEquals(250.0, ((Number) bid.get("bidAmt")).doubleValue(), 0.001);
        // detail finishes after it receives the price screen's result.
        assertEquals(true, detail.isFinishing());
        // the refreshed new-leads list keeps the quoted lead, with its amount
        backend.until(() -> leads.adapter.bids.stream().anyMatch(b -> b != null && "Submitted".equals(b.getBidSts())));
        // The quoted lead is read from the last row, where its total shows the 250 quote.
        assertEquals("₹ 250.0", ((TextView) backend.row(leads.recyclerView, leads.adapter.bids.size() - 1).findViewById(R.id.tvTotatAmt)).getText().toString());
    }

    @Test
    public void onlyTheCustomersStartCodeStartsAnAcceptedJob() throws Exception {
        Map<String, Object> bid = acceptedJob(backend, partnerWithLead(backend, false), false);
        LeadAcceptedFragment accepted = leadsTab(backend, 1, LeadFragment.class, 1, LeadAcceptedFragment.class);

        // A wrong code is tried first, then the real one. The wrong code is 0000, or 1111 when the
        // real code is itself 0000. For example, with a real code of 5678 the tries are 0000 and
        // then 5678.
        for (String code : new String[]{"0000".equals(String.valueOf(bid.get("strtJbCd"))) ? "1111" : "0000", String.valueOf(bid.get("strtJbCd"))}) {
            backend.row(accepted.recyclerView, 0).findViewById(R.id.startJob).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.otp_view)).setText(code);
            dialog.findViewById(R.id.btnSubmit).performClick();
            // The loading view hides once the reply is handled, so the stored status is only read
            // after that.
            backend.until(() -> accepted.layoutLoading.getVisibility() != View.VISIBLE);
            // The status must stay Accepted after the wrong code and turn Ongoing only after the
            // right one.
            assertEquals(code.equals(String.valueOf(bid.get("strtJbCd"))) ? "Ongoing" : "Accepted", bid.get("bidSts"));
        }
    }

    @Test
    public void anAcceptedJobIsListedOnceAfterTheListReloads() throws Exception {
        acceptedJob(backend, partnerWithLead(backend, false), false);
        LeadAcceptedFragment accepted = leadsTab(backend, 1, LeadFragment.class, 1, LeadAcceptedFragment.class);
        backend.until(() -> accepted.bidsAdapter.bids.size() == 1);
        // The All filter loads page 1 again, which is where a duplicate would appear if the reload
        // appended instead of replacing.
        accepted.tvAll.performClick();   // the All tab loads page 1 again
        backend.until(() -> accepted.layoutLoading.getVisibility() != View.VISIBLE);

        // A count of 1 shows that the reload replaced the list rather than adding to it.
        assertEquals(1, accepted.bidsAdapter.bids.size());
        // Before the job is started, the row's button reads Start Job.
        assertEquals("Start Job", ((TextView) backend.row(accepted.recyclerView, 0).findViewById(R.id.startJob)).getText().toString());
    }

    /** A cancel dialog (cancel_dialog): picks the second reason, describes, submits. */
    static void cancelWithReason(Backend backend, String why) throws Exception {
        // Waits for the latest dialog to be the cancel dialog with its rGrCancell list, since a
        // confirmation dialog may come first.
        backend.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rGrCancell) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rGrCancell);
        // At least two reasons must be loaded, because the second one (index 1) is picked.
        backend.until(() -> reasons.getChildCount() > 1);
        reasons.getChildAt(1).findViewById(R.id.rbtItem).performClick();
        ((EditText) dialog.findViewById(R.id.etDescribe)).setText(why);
        dialog.findViewById(R.id.btReject).performClick();
    }

    @Test
    public void aPartnerAcceptsOneBuyNowLeadAndRejectsAnother() throws Exception {
        JsonObject customer = partnerWithLead(backend, true);
        // A second buy-now request from the same customer. Its id is kept to tell its bid apart
        // from the first.
        String second = request(backend, customer, true);
        BuyNowLeadOngoingFragment leads = leadsTab(backend, 0, BuyNowLeadsFragment.class, 0, BuyNowLeadOngoingFragment.class);

        // Row 0 is the second request, the newest one.
        backend.row(leads.recyclerView, 0).findViewById(R.id.tvReject).performClick();   // the newest: the second request
        cancelWithReason(backend, "Too far for me");
        // After the rejection, only the first request's lead is left in the list.
        backend.until(() -> leads.adapter.bids.size() == 1);
        backend.row(leads.recyclerView, 0).findViewById(R.id.tvAccept).performClick();
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, backend.nextStartedActivity()).setup().get();
        detail.bidNow.performClick();
        // Accepting goes through the detail screen's confirmation dialog.
        backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        backend.until(detail::isFinishing);

        assertEquals("Lead accepted", ShadowToast.getTextOfLatestToast());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        for (Map<String, Object> bid : BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values()) {
            // The bid for the second request was rejected, so it is Cancelled and its request is
            // back to New. The other bid and its request are both Accepted.
            boolean rejected = second.equals(bid.get("srvcReqId"));
            assertEquals(rejected ? "Cancelled" : "Accepted", bid.get("bidSts"));
            assertEquals(rejected ? "New" : "Accepted", requests.get(bid.get("srvcReqId")).get("reqSts"));
        }
    }

    @Test
    public void aPartnerCompletesAStartedJobWithItsServiceTags() throws Exception {
        // With start set to true the job is Ongoing, so the row's button reads Close Job.
        Map<String, Object> bid = acceptedJob(backend, partnerWithLead(backend, false), true);
        LeadAcceptedFragment accepted = leadsTab(backend, 1, LeadFragment.class, 1, LeadAcceptedFragment.class);
        TextView close = backend.row(accepted.recyclerView, 0).findViewById(R.id.startJob);
        assertEquals("Close Job", close.getText().toString());
        close.performClick();
        // Confirming Close Job starts JobCodeActivity, which is built next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();

        JobCodeActivity code = Robolectric.buildActivity(JobCodeActivity.class, backend.nextStartedActivity()).setup().get();
        // The service tags have loaded once the tag progress bar is gone.
        backend.until(() -> code.progressBarTag.getVisibility() == View.GONE);
        // The job OTP shown is the stored bid's jbCd.
        assertEquals("Job OTP: " + bid.get("jbCd"), code.otpNo.getText().toString());
        code.addMoreSrvc.performClick();
        code.tagMore.setText("Washer replaced");
        // Submitting completes the job. The stored srvcPrvd list holds the category tag Tap Repair
        // followed by the typed tag.
        code.btnSubmit.performClick();
        Intent next = backend.nextStartedActivity();

        assertEquals(ServiceFeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Completed", bid.get("bidSts"));
        assertEquals(List.of("Tap Repair", "Washer replaced"), bid.get("srvcPrvd"));
        assertEquals("Completed", BackendServer.store().<Map<String, Map<String, Object>>>table("requests").get(bid.get("srvcReqId")).get("reqSts"));
        // The completed list (LeadFragment tab 2) then shows the job. Its summary shows Asha, the
        // customer's name from partnerWithLead.
        LeadCompleteFragment done = leadsTab(backend, 1, LeadFragment.class, 2, LeadCompleteFragment.class);
        backend.row(done.recyclerView, 0).findViewById(R.id.bidSmry).performClick();
        JobSummaryActivity summary = Robolectric.buildActivity(JobSummaryActivity.class, backend.nextStartedActivity()).setup().get();
        assertEquals("Asha", ((TextView) summary.findViewById(R.id.bidPrsNm)).getText().toString());
    }

    @Test
    public void aJobAmountThatIsNoNumberIsRefusedWithAMessage() throws Exception {
        Map<String, Object> bid = acceptedJob(backend, partnerWithLead(backend, false), true);
        LeadAcceptedFragment accepted = leadsTab(backend, 1, LeadFragment.class, 1, LeadAcceptedFragment.class);
        backend.row(accepted.recyclerView, 0).findViewById(R.id.startJob).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        JobCodeActivity code = Robolectric.buildActivity(JobCodeActivity.class, backend.nextStartedActivity()).setup().get();
        // 500/- does not parse as a number. The refusal happens on the screen: loading stays
        // hidden, the screen stays open and the stored bid is still Ongoing.
        code.finalAmont.setText("500/-");
        code.btnSubmit.performClick();
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, code.layoutLoading.getVisibility());
        assertEquals(false, code.isFinishing());
        assertEquals("Ongoing", bid.get("bidSts"));
    }

    @Test
    public void theNewLeadsJobCompleteDialogAsksForTheJobCode() throws Exception {
        Map<String, Object> bid = acceptedJob(backend, partnerWithLead(backend, false), true);
        User me = User.getUser();
        // Fetches the partner's Accepted leads from the server, so closeJob gets a real Bids
        // object through Gson.
        JsonObject started = backend.call(me.token, "secure/api/mobile/listing/leads?userId=" + me.id + "&bidSts=Accepted", null).getAsJsonArray("dataLst").get(0).getAsJsonObject();
        LeadOngoingFragment leads = leadsTab(backend, 1, LeadFragment.class, 0, LeadOngoingFragment.class);
        leads.closeJob(new Gson().fromJson(started, Bids.class));   // as LeadOngoingAdapter's "Close Job" does
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(JobCodeActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        // cmpltRqstd is set on the stored bid once the positive button is confirmed.
        assertEquals(true, bid.get("cmpltRqstd"));
    }

    @Test
    public void theNewLeadsCancelDialogCancelsTheTappedBid() throws Exception {
        Map<String, Object> bid = acceptedJob(backend, partnerWithLead(backend, false), false);
        User me = User.getUser();
        // Uses the same server fetch as the close-job test, so cancelRequest gets the accepted bid
        // as a Bids object.
        JsonObject accepted = backend.call(me.token, "secure/api/mobile/listing/leads?userId=" + me.id + "&bidSts=Accepted", null).getAsJsonArray("dataLst").get(0).getAsJsonObject();
        LeadOngoingFragment leads = leadsTab(backend, 1, LeadFragment.class, 0, LeadOngoingFragment.class);
        leads.cancelRequest(new Gson().fromJson(accepted, Bids.class));   // as LeadOngoingAdapter's "Cancel" does
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The cancellation is asynchronous, so the test waits on the live stored bid.
        backend.until(() -> "Cancelled".equals(bid.get("bidSts")));
        backend.until(() -> leads.layoutLoading.getVisibility() != View.VISIBLE);
    }

    @Test
    public void aCompletedLeadsListThatCannotReachTheServerOffersRetry() throws Exception {
        partnerWithLead(backend, false);
        LeadOngoingFragment leads = leadsTab(backend, 1, LeadFragment.class, 0, LeadOngoingFragment.class);
        // Stopping the server after the new-leads tab has loaded makes the completed tab's first
        // load fail.
        BackendServer.stop();
        FragmentManager fm = leads.getActivity().getSupportFragmentManager();
        ((TabLayout) find(backend, fm, LeadFragment.class).getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        LeadCompleteFragment done = find(backend, fm, LeadCompleteFragment.class);

        backend.until(() -> done.layoutLoading.getVisibility() != View.VISIBLE);
        // Both the error layout and the retry button must be visible once loading ends.
        assertEquals(View.VISIBLE + " " + View.VISIBLE, done.errorLayout.getVisibility() + " " + done.retryButton.getVisibility());
    }

    @Test
    public void aPartnerCancelsAnAcceptedJob() throws Exception {
        Map<String, Object> bid = acceptedJob(backend, partnerWithLead(backend, false), false);
        LeadAcceptedFragment accepted = leadsTab(backend, 1, LeadFragment.class, 1, LeadAcceptedFragment.class);
        backend.row(accepted.recyclerView, 0).findViewById(R.id.cancelRqst).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        cancelWithReason(backend, "Fell ill");

        backend.until(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Cancelled", bid.get("bidSts"));
        // cnclBy records that the partner side cancelled.
        assertEquals("provider", bid.get("cnclBy"));
        // After the partner cancels, the request goes back to New.
        assertEquals("New", BackendServer.store().<Map<String, Map<String, Object>>>table("requests").get(bid.get("srvcReqId")).get("reqSts"));
    }

    @Test
    public void aPartnerShortOfBidCreditsIsOfferedToBuyThem() throws Exception {
        partnerWithLead(backend, false);
        // The partner's credits are set directly in the store to 5, too few for this bid.
        BackendServer.store().<Map<String, Map<String, Object>>>table("users").get(User.getUser().id).put("bidCredits", 5.0);
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        LeadOngoingFragment leads = leadsTab(backend, 1, LeadFragment.class, 0, LeadOngoingFragment.class);
        backend.row(leads.recyclerView, 0).findViewById(R.id.txtBidNow).performClick();
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, backend.nextStartedActivity()).setup().get();
        detail.bidNow.performClick();
        JobPriceActivity price = Robolectric.buildActivity(JobPriceActivity.class, backend.nextStartedActivity()).setup().get();
        price.edtFixCharges.setText("250");
        price.btnBidNow.performClick();
        backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        // An AlertDialog after the confirmation is the offer to buy credits. Its positive button
        // opens MyCreditActivity.
        backend.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(MyCreditActivity.class.getName(), backend.nextStartedActivity().getComponent().getClassName());
        // The bid is still New, so no bid was placed while credits were short.
        assertEquals("New", bid.get("bidSts"));
    }

    @Test
    public void aReloadedBuyNowLeadListHoldsNoBlankRow() throws Exception {
        partnerWithLead(backend, true);
        BuyNowLeadOngoingFragment leads = leadsTab(backend, 0, BuyNowLeadsFragment.class, 0, BuyNowLeadOngoingFragment.class);
        // Called only so that the first load has produced a row before the reload.
        backend.row(leads.recyclerView, 0);
        // a push asks the list to reload (as MyFirebaseMessagingService1 does)
        LocalBroadcastManager.getInstance(leads.requireContext()).sendBroadcastSync(new Intent("refreshBuynowLead"));
        backend.until(() -> leads.layoutLoading.getVisibility() != View.VISIBLE);
        assertEquals(1, leads.adapter.bids.size());
        // After the reload there must be one bid, with neither a duplicate nor a null placeholder
        // left.
        assertEquals(false, leads.adapter.bids.contains(null));
    }

    @Test
    public void decliningAnAcceptedBuyNowLeadsRescheduleListsTheReasons() throws Exception {
        partnerWithLead(backend, true);
        Map<String, Object> bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").values().iterator().next();
        // The buy-now lead is accepted on the server, so it is listed under BuyNowLeadsFragment
        // tab 1.
        backend.call(User.getUser().token, "secure/api/mobile/listing/acptlead?userId=" + User.getUser().id + "&bidId=" + bid.get("id"), null);
        BuyNowLeadAcceptedFragment accepted = leadsTab(backend, 0, BuyNowLeadsFragment.class, 1, BuyNowLeadAcceptedFragment.class);
        backend.row(accepted.recyclerView, 0);
        // The reasons list is filled asynchronously, hence the wait on its adapter below.
        accepted.rejectBid(accepted.adapter.bids.get(0));   // as BuyNowLeadAcceptedAdapter's reject-reschedule button does
        RecyclerView reasons = accepted.dialog.findViewById(R.id.rGrCancell);
        backend.until(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        // cancelLayout stays hidden while the reasons are listed.
        assertEquals(View.GONE, accepted.cancelLayout.getVisibility());
    }
}

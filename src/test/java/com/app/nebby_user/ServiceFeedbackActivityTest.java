/*
 * Rates a finished job from the feedback screen. The test builds a quoted request through a shared
 * fixture, then takes a bid through acceptance, start and completion using the customer's and the
 * partner's tokens. It opens ServiceFeedbackActivity with that bid's row from the bookings list,
 * picks four stars and submits. It then checks that a 4.0 rating was stored and that the request
 * is marked as having feedback sent.
 */
package com.app.nebby_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.booking.dialog.BookingTabsFragmentTest;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J20: rate a finished job (the quote's row from the bookings list opens the feedback screen). */
@RunWith(AppRunner.class)
@SuppressWarnings("unchecked")
public class ServiceFeedbackActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void ratingACompletedJobStoresTheFeedback() throws Exception {
        // The fixture creates a service request that already has a partner's bid and returns the
        // request's id.
        String req = BookingTabsFragmentTest.quotedRequest(backend);
        String token = User.getUser().getToken();
        Map<String, Map<String, Object>> bids = BackendServer.store().table("bids");
        // The first bid the table yields is used. The fixture's request is expected to have
        // produced it.
        Map<String, Object> bid = bids.values().iterator().next();
        // The partner's token is looked up through the bid's prvdrId, because starting and
        // completing the job are partner calls.
        String partnerToken = (String) ((Map<String, Map<String, Object>>) BackendServer.store().table("users")).get((String) bid.get("prvdrId")).get("token");
        // The job moves through its states in order. The customer accepts the bid, then the
        // partner starts it with the strtJbCd code and confirms completion with jbCd.
        backend.call(token, "secure/api/mobile/listing/acptbid", Map.of("bidId", bid.get("id")));
        backend.call(partnerToken, "secure/api/mobile/listing/strtjob?bidId=" + bid.get("id") + "&otp=" + bid.get("strtJbCd"), null);
        backend.call(partnerToken, "secure/api/mobile/listing/vrfyCmpltjob", Map.of("bidId", bid.get("id"), "jbCd", String.valueOf(bid.get("jbCd"))));
        // The row comes from the request's bid list after completion, so the screen sees the
        // finished bid.
        String row = backend.call(token, "secure/api/mobile/listing/rqust/bids?userId=" + User.getUser().getId() + "&srvcReqId=" + req, null)
                .getAsJsonArray("dataLst").get(0).toString();

        // The "feedback" extra is "user" and "data" carries the bid row as JSON.
        ServiceFeedbackActivity screen = Robolectric.buildActivity(ServiceFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceFeedbackActivity.class).putExtra("feedback", "user").putExtra("data", row)).setup().get();
        // The fourth star is what gives the 4.0 rating asserted below.
        screen.rating4.performClick();
        screen.submit.performClick();

        // Submitting is expected to start a follow-on screen.
        assertNotNull(backend.nextStartedActivity());
        List<Map<String, Object>> feedbacks = BackendServer.store().table("feedbacks");
        assertEquals(4.0, feedbacks.get(0).get("rating"));
        // Besides the stored review, the request itself gets feedBckSent set to true.
        assertEquals(true, ((Map<String, Map<String, Object>>) BackendServer.store().table("requests")).get(req).get("feedBckSent"));
    }
}

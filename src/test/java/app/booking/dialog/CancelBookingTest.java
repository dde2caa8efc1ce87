/*
 * Tests of cancelling from the Bookings tab. They withdraw an open request from the Ongoing list,
 * and cancel an accepted booking through an options dialog and then the cancel dialog. They also
 * check that confirming with no reason chosen is refused, and that the Cancelled tab shows a
 * booking cancelled elsewhere once it is refreshed. cancelWith drives the cancel dialog shared by
 * the first two flows. Each test seeds its request with BookingTabsFragmentTest.quotedRequest and
 * checks both the UI (toast, list size, dialogs) and the request row in the backend store.
 */
package app.booking.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;
import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;
import com.app.nebby_user.home.HomeActivityTest;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J16: withdraw a request, or cancel an accepted booking, from the Bookings tab: the backend's reasons, the cancel call, the list updated. */
@RunWith(AppRunner.class)
public class CancelBookingTest {

    @Rule
    public final Backend backend = new Backend();

    /** In the cancel dialog: the reason at the position (once the backend's reasons are listed), a description, confirm. */
    private void cancelWith(Dialog dialog, int reason, String why) throws InterruptedException {
        RecyclerView reasons = dialog.findViewById(R.id.rGrCancell);
        backend.until(() -> reasons.getChildCount() > reason);
        reasons.getChildAt(reason).findViewById(R.id.rbtItem).performClick();
        ((EditText) dialog.findViewById(R.id.etDescribe)).setText(why);
        dialog.findViewById(R.id.btReject).performClick();
    }

    /** The Bookings tab's open requests, with the first one's withdraw (cancel) dialog opened. */
    private RecyclerView withdrawFirst() throws Exception {
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabDeal);
        RecyclerView bookings = LeadsTest.find(backend, home.getSupportFragmentManager(), BookingOngoingFragment.class).recyclerView;
        backend.row(bookings, 0).findViewById(R.id.cancelNewRqst).performClick();
        return bookings;
    }

    @Test
    public void withdrawingARequestCancelsItWithTheChosenReason() throws Exception {
        String req = BookingTabsFragmentTest.quotedRequest(backend);
        RecyclerView bookings = withdrawFirst();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rGrCancell);
        // The backend offers exactly four reasons, and the test waits for all of them before
        // choosing one.
        backend.until(() -> reasons.getChildCount() == 4);
        // Row 1 is the reason the backend stores as cnclRsn "No longer needed"; the typed
        // description is not what the assertion reads.
        cancelWith(dialog, 1, "Fixed it myself");

        backend.until(() -> "Booking cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // The withdrawn request must drop out of the Ongoing adapter once the cancel succeeds.
        backend.until(() -> bookings.getAdapter().getItemCount() == 0);
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("Cancelled", requests.get(req).get("reqSts"));
        assertEquals("No longer needed", requests.get(req).get("cnclRsn"));
    }

    @Test
    public void cancellingAnAcceptedBookingClosesTheDialogsAndDropsIt() throws Exception {
        String req = BookingTabsFragmentTest.quotedRequest(backend);
        Object bid = BackendServer.store().<Map<String, Map<String, Object>>>table("bids").keySet().iterator().next();
        // Accepting the bid through the API puts the booking on the Accepted tab without going
        // through the payment screens.
        backend.call(User.getUser().token, "secure/api/mobile/listing/acptbid", Map.of("bidId", bid));
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabDeal);
        LeadsTest.find(backend, home.getSupportFragmentManager(), BookingTabsFragment.class).tabLayout.getTabAt(1).select();
        BookingAcceptedFragment accepted = LeadsTest.find(backend, home.getSupportFragmentManager(), BookingAcceptedFragment.class);

        // On an accepted booking, cancelRqst first opens an options dialog, and its btCancel opens
        // the cancel dialog on top of it.
        backend.row(accepted.recyclerView, 0).findViewById(R.id.cancelRqst).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btCancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        cancelWith(dialog, 0, "Plans changed");

        backend.until(() -> "Booking cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful cancel, neither the options dialog nor the cancel dialog may still be
        // showing.
        assertFalse(options.isShowing() || dialog.isShowing());
        backend.until(() -> accepted.recyclerView.getAdapter().getItemCount() == 0);
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("Cancelled", requests.get(req).get("reqSts"));
    }

    @Test
    public void noReasonChosenCancelsNothing() throws Exception {
        String req = BookingTabsFragmentTest.quotedRequest(backend);
        withdrawFirst();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDescribe)).setText("Fixed it myself");
        dialog.findViewById(R.id.btReject).performClick();

        assertEquals("Please choose the reason", ShadowToast.getTextOfLatestToast());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("New", requests.get(req).get("reqSts"));
    }

    @Test
    public void aBookingCancelledWhileTheCancelledTabWasEmptyShowsOnRefresh() throws Exception {
        String req = BookingTabsFragmentTest.quotedRequest(backend);
        HomeActivity home = HomeActivityTest.tab(backend, R.id.tabDeal);
        // Tab index 3 is the Cancelled list.
        LeadsTest.find(backend, home.getSupportFragmentManager(), BookingTabsFragment.class).tabLayout.getTabAt(3).select();
        BookingCancelledFragment cancelled = LeadsTest.find(backend, home.getSupportFragmentManager(), BookingCancelledFragment.class);
        // With nothing to show, the list is hidden (GONE) behind the empty placeholder.
        backend.until(() -> cancelled.recyclerView.getVisibility() == View.GONE);   // "No data found"
        // The cancel goes through the API, so the open fragment gets no signal and only a refresh
        // can pick the booking up.
        backend.call(User.getUser().token, "secure/api/mobile/listing/cncljob", Map.of("srvcReqId", req, "cnclRsn", "Plans changed", "cnclDesc", "Away"));

        // the user pulls the list down to refresh it
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(cancelled.swipeRefreshLayout)).onRefresh();

        backend.until(() -> cancelled.recyclerView.getAdapter().getItemCount() == 1);
        // Once the refreshed list has the cancelled booking, it must be made visible again.
        assertEquals(View.VISIBLE, cancelled.recyclerView.getVisibility());
    }
}

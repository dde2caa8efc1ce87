package app.booking.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J16: withdraw a request from the Bookings tab: the backend's reasons, the cancel call, the list updated. */
@RunWith(AppRunner.class)
public class CancelBookingTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void withdrawingARequestCancelsItWithTheChosenReason() throws Exception {
        String req = BookingTabsFragmentTest.quotedRequest(backend);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookingTabsFragment()).commitNow();
        ViewGroup bookings = home.findViewById(R.id.recycler_view_list);
        backend.until(() -> bookings.getChildCount() == 1);

        bookings.getChildAt(0).findViewById(R.id.cancelNewRqst).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rGrCancell);
        backend.until(() -> reasons.getChildCount() == 4);
        reasons.getChildAt(1).findViewById(R.id.rbtItem).performClick();
        ((EditText) dialog.findViewById(R.id.etDescribe)).setText("Fixed it myself");
        dialog.findViewById(R.id.btReject).performClick();

        backend.until(() -> "Booking cancelled".equals(ShadowToast.getTextOfLatestToast()));
        backend.until(() -> bookings.getChildCount() == 0);
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("Cancelled", requests.get(req).get("reqSts"));
        assertEquals("No longer needed", requests.get(req).get("cnclRsn"));
    }

    @Test
    public void noReasonChosenCancelsNothing() throws Exception {
        String req = BookingTabsFragmentTest.quotedRequest(backend);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookingTabsFragment()).commitNow();
        ViewGroup bookings = home.findViewById(R.id.recycler_view_list);
        backend.until(() -> bookings.getChildCount() == 1);

        bookings.getChildAt(0).findViewById(R.id.cancelNewRqst).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDescribe)).setText("Fixed it myself");
        dialog.findViewById(R.id.btReject).performClick();

        assertEquals("Please choose the reason", ShadowToast.getTextOfLatestToast());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals("New", requests.get(req).get("reqSts"));
    }
}

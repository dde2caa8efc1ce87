/*
 * Robolectric tests of the saved-address screen against the stub backend. Each test first stores a
 * signed-in user with one address through userWithAddress, then builds ManageAddressActivity and
 * polls with backend.until until the list shows what the server holds. The first test deletes
 * through the confirmation dialog and then reads the server's addresses table directly. The second
 * adds a second address without a type and expects both to be listed.
 */
package com.app.nebby_user.drawer.profile.address;

import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.userWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J25: the saved addresses are listed; deleting one asks first, then the server drops it and the list empties. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ManageAddressActivityTest {

    /**
     * Rule object that every helper call and polling wait in these tests goes through.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void listsAndDeletesAnAddress() throws Exception {
        userWithAddress(backend);
        // setup() runs the activity through create, start and resume, so its list starts loading
        // at once.
        ManageAddressActivity screen = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        // The rows only appear after the server's reply is handled, so reading row 0 before this
        // wait could find no child.
        backend.until(() -> screen.recyclerView.getChildCount() > 0);
        View row = screen.recyclerView.getChildAt(0);
        // The row shows the address as one comma-joined line, ending in the pincode and country.
        assertEquals("12, MG Road, Bengaluru, Karnataka, 560001, India", ((TextView) row.findViewById(R.id.txtAddress)).getText().toString());

        row.findViewById(R.id.btnhomeDel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete is confirmed through the latest dialog's positive button; the cast expects an
        // androidx AlertDialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.until(() -> screen.layoutEmpty.getVisibility() == View.VISIBLE);

        // Checks the server side rather than the screen, since an empty list alone would not show
        // that the server deleted the address.
        Map<String, ?> addresses = BackendServer.store().table("addresses");
        assertTrue(addresses.isEmpty());
    }

    @Test
    public void anAddressWithNoTypeIsListed() throws Exception {
        userWithAddress(backend);
        // The body leaves out any address type field. With the address that userWithAddress
        // stored, the user now has two.
        backend.call(User.getUser().token, "secure/api/mobile/user/address/add", Map.of("userId", User.getUser().id,
                "houseNo", "7", "city", "Bengaluru", "lat", 12.97, "lng", 77.59));
        ManageAddressActivity screen = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        // If the typeless address were left out, the count would stay at 1 and this wait would not
        // be met.
        backend.until(() -> screen.recyclerView.getChildCount() == 2);
    }
}

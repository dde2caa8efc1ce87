/*
 * Takes a guest on BuyNowDetailsActivity through its sign-in sheet and on to booking. A user with
 * an address and cart is created and then cleared, so the screen opens as a guest. The test
 * declines the number picker, types the number, completes OTPActivity with the OTP the stub
 * recorded, and returns that activity's result to the booking screen. It expects the same user
 * back, and the request to hold the earlier address and that user's id.
 */
package com.app.nebby_user.category.buynow;

import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.cartWith;
import static com.app.nebby_user.category.buynow.BuyNowDetailsActivityTest.userWithAddress;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.category.PaymentSummary1;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J2 inside J10: a guest on the booking screen signs in through its own phone/OTP sheet, then books. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class GuestLoginTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aGuestSignsInFromTheSheetThenBooks() throws Exception {
        String address = userWithAddress(backend);   // Asha filled a cart on this phone; then her session ended
        cartWith("10111", "true");
        // The id is kept before clearing so the user restored by the OTP login can be compared
        // with it.
        String id = User.getUser().id;
        User.clearUser();
        // Launch data comes from the stub's app endpoint, posted with an empty map, and is saved
        // before the screen is built.
        Launch.saveLaunch(new Gson().fromJson(backend.post("app", Map.of()), Launch.class));
        BuyNowDetailsActivity screen = Robolectric.buildActivity(BuyNowDetailsActivity.class,
                new Intent().putExtra("buyNow", "true")).setup().get();
        // Only slot rows are awaited here; the address id and the loader are awaited after the
        // login.
        backend.until(() -> screen.rcysSlots.getChildCount() > 0);

        screen.addAddress.performClick();
        screen.etMobile.performClick();
        assertEquals("com.google.android.gms.auth.api.credentials.PICKER", backend.nextStartedActivity().getAction());
        // The screen is expected to answer the cancelled result with the typed-number dialog read
        // next.
        screen.onActivityResult(BuyNowDetailsActivity.MOBILE_RESULT, Activity.RESULT_CANCELED, null);   // the picker had no number
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.etMobNumber)).setText("9876543210");
        typed.findViewById(R.id.btDone).performClick();
        screen.btnContinue.performClick();

        Intent asked = backend.nextStartedActivity();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, asked).setup().get();
        otp.otpView.setText(BackendServer.lastOtp("9876543210"));
        backend.until(otp::isFinishing);
        // The OTP screen's result code and intent are handed to the booking screen through
        // receiveResult, matched to the intent that started it.
        shadowOf(screen).receiveResult(asked, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertEquals("Login Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(id, User.getUser().id);

        // Booking waits for bidAdrsId, since the request must carry the address saved before the
        // session ended.
        backend.until(() -> screen.bidAdrsId != null && screen.layoutLoading.getVisibility() == View.GONE);
        screen.rcysSlots.getChildAt(0).findViewById(R.id.tvTimeSlot).performClick();
        screen.getBids.performClick();
        Intent payment = backend.nextStartedActivity();
        assertEquals(PaymentSummary1.class.getName(), payment.getComponent().getClassName());
        Map<String, Map<String, Object>> requests = BackendServer.store().table("requests");
        assertEquals(address, requests.get(payment.getStringExtra("srvcReqId")).get("adrsId"));
        assertEquals(id, requests.get(payment.getStringExtra("srvcReqId")).get("userId"));
    }
}

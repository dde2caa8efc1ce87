/*
 * Checks a user's cash refund in two passes. With no bank account, the refund request sends the
 * user to BankDetActivity. After a bank account is saved there, a second request makes the refund.
 * The balance of 150 is planted straight into the users row, and askRefund opens the refund
 * screen, waits for that balance and confirms the alert. The closing checks read the refunds,
 * banks and users tables and the first row of the refund list.
 */
package com.app.nebby_user.drawer.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J26: the cash goes back to the bank; without a bank account yet the bank details come first. */
@RunWith(AppRunner.class)
public class CustomerRefundActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Waiting for "150" also proves that the planted balance reached the screen. The alert is then
     * answered at once, without a wait, right after the click.
     */
    private CustomerRefundActivity askRefund() throws Exception {
        CustomerRefundActivity refund = Robolectric.buildActivity(CustomerRefundActivity.class).setup().get();
        backend.until(() -> refund.cashText.getText().toString().equals("150"));
        refund.initiateRefundLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return refund;
    }

    @Test
    public void theCashIsRefundedToTheBankAccountEnteredFirst() throws Exception {
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        // The balance is stored as a string; after the refund it reads "0.0".
        users.get(asha.id).put("bmCredits", "150");   // her cash, e.g. from a cancelled paid booking
        // The local user is cleared before saving, so it is replaced rather than merged.
        User.clearUser();
        User.saveUser(asha);

        askRefund();
        // This first request must start the bank-details screen instead of refunding, with the
        // "Add your bank account first" toast.
        Intent intent = backend.nextStartedActivity();
        assertEquals("Add your bank account first", ShadowToast.getTextOfLatestToast());
        BankDetActivity bank = Robolectric.buildActivity(BankDetActivity.class, intent).setup().get();
        bank.accountNumberEdit.setText("123456789012");
        bank.beneficiaryNameEdit.setText("Asha Rao");
        bank.ifscEdit.setText("SBIN0001234");
        bank.bankNameText.performClick();
        // Chooses the first bank in the list.
        backend.row(bank.bankListView, 0).findViewById(R.id.txtName).performClick();
        bank.chequeImgLayout.performClick();
        // The cheque is a 40x20 PNG written to the app's cache directory. The picker started by
        // the bank screen is answered with its URI.
        File cheque = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cheque.png");
        try (FileOutputStream out = new FileOutputStream(cheque)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(bank).receiveResult(shadowOf(bank).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cheque)));
        bank.submitButton.performClick();
        // refunds is a list, while banks and users are maps keyed by user id.
        List<Map<String, Object>> refunds = BackendServer.store().table("refunds");
        Map<String, Map<String, Object>> banks = BackendServer.store().table("banks");
        // Waits until the bank row for this user exists before requesting again.
        backend.until(() -> banks.containsKey(asha.id));
        assertEquals("State Bank of India", banks.get(asha.id).get("bankname"));

        askRefund();
        // This time the refund screen is started again, and its intent is used to build the new
        // instance that shows the list.
        CustomerRefundActivity again = Robolectric.buildActivity(CustomerRefundActivity.class, backend.nextStartedActivity()).setup().get();
        assertEquals("Refund of Rs 150.0 initiated", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refunds.size());
        // The whole 150 is refunded: the toast reports 150.0 and the stored balance drops to
        // "0.0".
        assertEquals("0.0", users.get(asha.id).get("bmCredits"));
        assertEquals("Initiated", ((TextView) backend.row(again.recyclerView, 0).findViewById(R.id.tvRefundStatus)).getText().toString());
    }
}

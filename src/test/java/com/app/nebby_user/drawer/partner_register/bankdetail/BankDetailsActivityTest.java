/*
 * Covers the partner bank-details screen. A signed-in partner fills the account, chooses a bank
 * from the list, picks a cheque image and submits, and the test then checks that user's row in the
 * banks table. In a second test no user is saved in the test body, and tapping the bank name must
 * only ask the user to log in, leaving the progress bar GONE.
 */
package com.app.nebby_user.drawer.partner_register.bankdetail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.app.nebby_user.drawer.partner_register.RegisterPartnerTest;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J32: a partner enters the bank account, picks the bank from the list, adds the cheque and submits. */
@RunWith(AppRunner.class)
public class BankDetailsActivityTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPartnerSavesBankDetails() throws Exception {
        // Uses backend.partner rather than signUp, so the saved user is already a partner.
        User.saveUser(new Gson().fromJson(backend.partner("9876500003", "Ravi"), User.class));
        BankDetailsActivity bank = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        // Fields are filled only after the progress view has left VISIBLE.
        backend.until(() -> bank.findViewById(R.id.progress).getVisibility() != android.view.View.VISIBLE);
        ((EditText) bank.findViewById(R.id.etAccountNumber)).setText("123456789012");
        ((EditText) bank.findViewById(R.id.etBeneficiaryName)).setText("Ravi Kumar");
        // Tapping the bank name opens the bank list, and clicking the first row's name chooses
        // that bank.
        bank.findViewById(R.id.tvBankName).performClick();
        backend.row(bank.findViewById(R.id.rvBankList), 0).findViewById(R.id.txtName).performClick();
        ((EditText) bank.findViewById(R.id.etIfscCode)).setText("SBIN0001234");
        bank.findViewById(R.id.rlChequeImg).performClick();
        // Reuses the shared picker answer for the cheque image opened by the click above.
        RegisterPartnerTest.pick(bank, backend, tmp);
        bank.findViewById(R.id.btnSubmit).performClick();
        backend.until(bank::isFinishing);

        // banks rows are keyed by user id, and both the account and the status are read from that
        // row.
        Map<String, Object> saved = BackendServer.store().<Map<String, Map<String, Object>>>table("banks").get(User.getUser().id);
        assertEquals("123456789012", saved.get("account"));
        assertEquals("Verified", saved.get("bnkSts"));
        assertEquals("Bank details saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedOutUserTappingTheBankNameIsAskedToLogIn() throws Exception {
        BankDetailsActivity bank = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        // No user was saved in this test body, so the tap meets the signed-out branch.
        bank.findViewById(R.id.tvBankName).performClick();
        assertEquals("Login or Signup to proceed", ShadowToast.getTextOfLatestToast());
        // GONE, not merely INVISIBLE, is required here.
        assertEquals(View.GONE, bank.progressBar.getVisibility());
    }
}

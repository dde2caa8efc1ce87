/*
 * Checks that the partner ID-proof, bank and GST forms refuse malformed numbers with a toast. Each
 * test builds one screen with Robolectric, types a bad value, clicks submit and then reads the
 * latest toast. The GST case also checks that the gsts table of the stub store is still empty once
 * the progress indicator has gone.
 */
package com.app.nebby_user.drawer.partner_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankDetailsActivity;
import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;
import com.app.nebby_user.drawer.partner_register.partnet_detail.VerificationDocumentActivity;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J30, J32, J33: the partner forms refuse malformed numbers before anything is sent. */
@RunWith(AppRunner.class)
public class PartnerFormRulesTest {

    /**
     * Gives each test its own stub server, whose data is read back through BackendServer.store().
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each screen opens signed in: the signed-up user is parsed
        // into User and saved as the current one.
        User.saveUser(new Gson().fromJson(backend.signUp("9876500007", "Ravi"), User.class));
    }

    @Test
    public void aShortAadhaarNumberIsRefused() throws Exception {
        VerificationDocumentActivity docs = Robolectric.buildActivity(VerificationDocumentActivity.class).setup().get();
        // The number is typed only after the loading indicator has left VISIBLE, so it goes into a
        // form that has finished loading.
        backend.until(() -> docs.findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE);
        ((EditText) docs.findViewById(R.id.etIdNumber)).setText("1234");
        docs.findViewById(R.id.btnSubmit).performClick();
        // The toast text must match exactly, so a change to the screen's wording breaks this test.
        assertEquals("Please fill a relevant Aadhaar Card number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIfscOfTheWrongLengthIsRefused() throws Exception {
        BankDetailsActivity bank = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        ((EditText) bank.findViewById(R.id.etAccountNumber)).setText("123456789012");
        ((EditText) bank.findViewById(R.id.etBeneficiaryName)).setText("Ravi");
        ((android.widget.TextView) bank.findViewById(R.id.tvBankName)).setText("State Bank of India");
        ((EditText) bank.findViewById(R.id.etIfscCode)).setText("SBIN001");
        // Every other field is filled, so only the IFSC can fail: "SBIN001" has 7 characters,
        // while the accepted one in BankDetailsActivityTest has 11.
        bank.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter valid IFSC Code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMalformedGstinIsRefused() throws Exception {
        GSTActivity gst = Robolectric.buildActivity(GSTActivity.class).setup().get();
        // This differs from the GSTIN accepted in GSTActivityTest only in its first two
        // characters, so the refusal rests on those two.
        gst.gstNumberInput.setText("99ABCDE1234F1Z5");
        gst.submitButton.performClick();
        assertEquals("Please Enter Correct GST Number", ShadowToast.getTextOfLatestToast());
        // The store is read only after the progress indicator has cleared, so a request sent
        // anyway would have had time to land in gsts.
        backend.until(() -> gst.progressGif.getVisibility() != android.view.View.VISIBLE);
        assertTrue(BackendServer.store().<Map<String, ?>>table("gsts").isEmpty());
    }
}

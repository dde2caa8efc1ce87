/*
 * A signed-in partner enters a GSTIN, picks the certificate image and submits. The test then
 * checks the gstNo in that user's gsts row and the gstSts on the locally saved User.
 */
package com.app.nebby_user.drawer.partner_register.gstdetail;

import static org.junit.Assert.assertEquals;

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

/** J33: a partner enters the GSTIN, adds the certificate and submits. */
@RunWith(AppRunner.class)
public class GSTActivityTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPartnerSavesTheGstin() throws Exception {
        User.saveUser(new Gson().fromJson(backend.partner("9876500004", "Ravi"), User.class));
        GSTActivity gst = Robolectric.buildActivity(GSTActivity.class).setup().get();
        // The number is entered only after the progress GIF has left VISIBLE.
        backend.until(() -> gst.progressGif.getVisibility() != android.view.View.VISIBLE);
        // This is the accepted 15-character form; PartnerFormRulesTest changes only its first two
        // characters to get a refusal.
        gst.gstNumberInput.setText("29ABCDE1234F1Z5");
        gst.findViewById(R.id.rlGST).performClick();
        // Answers the certificate picker opened by the click on rlGST.
        RegisterPartnerTest.pick(gst, backend, tmp);
        gst.submitButton.performClick();
        backend.until(gst::isFinishing);

        Map<String, Object> saved = BackendServer.store().<Map<String, Map<String, Object>>>table("gsts").get(User.getUser().id);
        assertEquals("29ABCDE1234F1Z5", saved.get("gstNo"));
        // This is read from User.getUser(), not from the store, so the screen must write the
        // status back into the locally saved user.
        assertEquals("Verified", User.getUser().gstSts);
        assertEquals("GST details saved", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Walks a signed-up user through partner registration: from ProviderDetailsActivity to
 * PartnerProfileActivity, into VerificationDocumentActivity for the ID proof, back to the profile
 * for the details, and then to the information page. Each next screen is built by hand from the
 * intent the previous one started, which Robolectric does not launch itself. Results are handed
 * back with shadowOf(...).receiveResult. The closing checks read the users and govtProofs rows
 * keyed by the signed-in user's id. The bank and GST tests reuse pick.
 */
package com.app.nebby_user.drawer.partner_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.drawer.partner_register.partnet_detail.VerificationDocumentActivity;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import app.leads.InfoFragment;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J30: from the drawer's "register as partner" to the partner details and the ID proof. */
@RunWith(AppRunner.class)
public class RegisterPartnerTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /** Answers the image picker the screen opened with a picture file. */
    public static void pick(Activity activity, Backend backend, TemporaryFolder tmp) throws Exception {
        // Each call takes a new file from the TemporaryFolder, so picking twice gives two separate
        // images.
        File f = tmp.newFile();
        // Writes a real 4x4 PNG, so the screen gets a file it can decode as an image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        // Answers the most recently started activity, so pick must follow right after the click
        // that opened the picker. The file's URI is passed as the result's data.
        shadowOf(activity).receiveResult(backend.nextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    @Test
    public void aUserRegistersAsPartnerWithIdProof() throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876500001", "Ravi"), User.class));
        // This instance stays open until the end, because its information button is clicked after
        // the profile finishes.
        Activity details = Robolectric.buildActivity(ProviderDetailsActivity.class).setup().get();
        details.findViewById(R.id.rl1).performClick();
        // The profile is built from this intent, so any extras set by the details screen reach it.
        Intent toProfile = backend.nextStartedActivity();
        PartnerProfileActivity profile = Robolectric.buildActivity(PartnerProfileActivity.class, toProfile).setup().get();

        // ID proof: Aadhaar number, front and back images.
        profile.findViewById(R.id.rlDocument).performClick();
        // The intent is kept, because the document result is later delivered against it.
        Intent toDocs = backend.nextStartedActivity();
        VerificationDocumentActivity docs = Robolectric.buildActivity(VerificationDocumentActivity.class, toDocs).setup().get();
        // Waits for the progress bar to leave VISIBLE before reading the spinner or typing.
        backend.until(() -> docs.findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE);
        // Aadhaar Card is checked as the preselected proof type; the 12-digit number below is
        // entered against it.
        assertEquals("Aadhaar Card", ((Spinner) docs.findViewById(R.id.spinnerIdProof)).getSelectedItem());
        ((EditText) docs.findViewById(R.id.etIdNumber)).setText("123412341234");
        // Front, then back: each click opens the picker, and the pick that follows answers it.
        docs.findViewById(R.id.layoutStore1).performClick();
        pick(docs, backend, tmp);
        docs.findViewById(R.id.layoutStore2).performClick();
        pick(docs, backend, tmp);
        docs.findViewById(R.id.btnSubmit).performClick();
        // The document screen must finish with RESULT_OK. That result is then passed by hand to
        // the profile against the intent that opened the document screen.
        backend.until(docs::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(docs).getResultCode());
        shadowOf(profile).receiveResult(toDocs, Activity.RESULT_OK, new Intent());

        // Details: picture, name, gender, category, city, description.
        profile.findViewById(R.id.flProfile).performClick();
        // Answers the profile-picture picker opened by the click on flProfile.
        pick(profile, backend, tmp);
        ((EditText) profile.findViewById(R.id.etProviderName)).setText("Ravi Kumar");
        profile.findViewById(R.id.rbtMale).performClick();
        // Opens the category list, ticks the checkbox of its first row and confirms with the done
        // button.
        profile.findViewById(R.id.rlCat).performClick();
        backend.row(profile.findViewById(R.id.rvCategoryList), 0).findViewById(R.id.checkBox).performClick();
        profile.findViewById(R.id.btCategoryDone).performClick();
        profile.findViewById(R.id.rlCity).performClick();
        // Chooses the first city by clicking the name in its row.
        backend.row(profile.findViewById(R.id.rvCity), 0).findViewById(R.id.txtName).performClick();
        ((EditText) profile.findViewById(R.id.etDescribe)).setText("Plumbing for 10 years");
        profile.findViewById(R.id.btnSubmit).performClick();
        // Submit counts as done once the profile screen is finishing.
        backend.until(profile::isFinishing);

        // the partner tab's information button opens the partner information page over it
        details.findViewById(R.id.ivInformation).performClick();
        // The information page is a fragment on the details screen, so it is looked up in that
        // activity's fragment manager rather than as a started activity.
        LeadsTest.find(backend, ((FragmentActivity) details).getSupportFragmentManager(), InfoFragment.class);

        // users rows are keyed by the id of the locally saved user.
        Map<String, Object> stored = BackendServer.store().<Map<String, Map<String, Object>>>table("users").get(User.getUser().id);
        assertEquals("Verified", stored.get("govtIdSts"));
        // govtIdNm must hold the full name typed on the profile, not the shorter name given at
        // sign-up.
        assertEquals("Ravi Kumar", BackendServer.store().<Map<String, Map<String, Object>>>table("govtProofs").get(User.getUser().id).get("govtIdNm"));
        assertTrue(stored.get("profileImg") != null);
        // The latest toast comes from the profile-picture upload, the last request in the flow.
        assertEquals("Profile picture updated", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Follows the profile screen through one session. It shows the saved user and a review planted in
 * feedbacks, then opens PersonalDetailActivity to change name, email, birth date and gender. The
 * result is handed back to the profile, then the opt-in switch is toggled and a new photo is
 * uploaded. Each change is checked in the user's row of the users map, which is read live rather
 * than fetched again.
 */
package com.app.nebby_user.drawer.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J24: the profile shows the user and the reviews received; details edited, photo changed, WhatsApp opt-in. */
@RunWith(AppRunner.class)
public class ProfileActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void showsTheUserAndTheirReviewsAndSavesEachChange() throws Exception {
        User asha = new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class);
        Map<String, Map<String, Object>> users = BackendServer.store().table("users");
        // feedbacks is a list table; the review is added straight into it.
        List<Map<String, Object>> feedbacks = BackendServer.store().table("feedbacks");
        // prvdrId is the user's own id, so the review counts as one received. It is wrapped in a
        // HashMap because Map.of is immutable.
        feedbacks.add(new HashMap<>(Map.of("prvdrId", asha.id, "srvcReqId", "501", "comment", "Neat work", "rating", 5.0, "usrNm", "Ravi", "crTm", "2026-12-01 10:00:00")));
        User.clearUser();
        User.saveUser(asha);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The reviews have loaded once the RecyclerView has an adapter.
        backend.until(() -> profile.rcyFeedReviews.getAdapter() != null);
        assertEquals("Asha", profile.profileName.getText().toString());
        assertEquals("9876543210", profile.prfMobileNo.getText().toString());
        assertEquals("Neat work", ((TextView) backend.row(profile.rcyFeedReviews, 0).findViewById(R.id.txtComment)).getText().toString());

        profile.layoutProfile.performClick();
        // The edit intent is kept so the details result can be delivered against it.
        Intent edit = backend.nextStartedActivity();
        PersonalDetailActivity details = Robolectric.buildActivity(PersonalDetailActivity.class, edit).setup().get();
        details.fullName.setText("Asha Rao");
        details.email.setText("asha@example.com");
        details.imgDateBirth.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 4 is shown as 05 because DatePicker months count from zero.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the chosen date appears on the form before submitting.
        backend.until(() -> details.imgDateBirth.getText().toString().equals("1990-05-17"));
        details.rbtFemale.performClick();
        details.rbtMale.performClick();   // a change of mind: only the last pick holds
        details.submit.performClick();
        backend.until(details::isFinishing);
        assertEquals("1990-05-17", users.get(asha.id).get("dob"));
        // Only the last gender click counts, so Male is stored.
        assertEquals("Male", users.get(asha.id).get("gender"));
        assertEquals("Asha Rao", users.get(asha.id).get("name"));
        // Hands the details screen's result code and intent back by hand, which updates the name
        // shown on the profile.
        shadowOf(profile).receiveResult(edit, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("Profile Information Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Rao", profile.profileName.getText().toString());

        profile.optInSwitch.performClick();
        // The switch click must set optIn to true in the stored row.
        backend.until(() -> Boolean.TRUE.equals(users.get(asha.id).get("optIn")));

        profile.findViewById(R.id.flProfile).performClick();
        // Takes the picker intent straight from the profile screen.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 40x40 PNG as the new photo.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload must store imgUrl, and then the toast must appear.
        backend.until(() -> users.get(asha.id).get("imgUrl") != null);
        backend.until(() -> "Profile picture updated".equals(ShadowToast.getTextOfLatestToast()));
    }
}

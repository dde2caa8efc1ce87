/*
 * Drives the provider profile screen end to end against the stub backend. It first seeds a partner
 * with a government-id name, then uploads an award and a banner through multipart posts and writes
 * one review straight into the store. Next it signs up a customer and opens
 * ProviderProfileActivity for the partner's id. From the profile it follows the ratings link to
 * FeedsActivity and the gallery link to GalaryActivity, checking what each shows. Every screen
 * loads asynchronously, so each check waits through backend.until before asserting.
 */
package com.app.nebby_user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.nebby_user.drawer.partner_register.GalaryActivity;
import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gallery.GalleryFragment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J40: a customer opens a provider's profile from a quote card, sees the provider's name, reviews, banner and awards. */
@RunWith(AppRunner.class)
public class ProviderProfileActivityTest {

    /**
     * The rule supplies the stub backend helpers used here: partner and customer sign-up,
     * authenticated calls, polling with until, and the intent of the next started activity.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCustomerSeesAProvidersProfile() throws Exception {
        JsonObject p = backend.partner("9876500011", "Ravi");
        String id = p.get("id").getAsString();
        // The name from the government id, "Ravi Kumar", is what the profile heading is expected
        // to show, not the sign-up name "Ravi".
        backend.call(p.get("token").getAsString(), "secure/api/mobile/user/add/govtid", Map.of("userId", id, "govtIdNm", "Ravi Kumar"));
        // The partner adds an award and a banner (auto-verified); a customer has reviewed a job.
        for (String add : new String[]{"glry/award/add", "glry/addbnr"}) {
            // The multipart form carries the partner's id and a one-byte JPEG part named "img".
            // The later checks only look for an award row and a non-null banner drawable.
            RequestBody pic = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userId", id)
                    .addFormDataPart("img", "p.jpg", RequestBody.create(new byte[]{1}, MediaType.get("image/jpeg"))).build();
            // Multipart uploads go through a raw OkHttp call with the token header instead of
            // backend.call, and each response is closed at once to release its connection.
            new OkHttpClient().newCall(new Request.Builder().url(BackendServer.baseUrl() + "secure/api/mobile/user/" + add)
                    .header("token", p.get("token").getAsString()).post(pic).build()).execute().close();
        }
        // The review is added directly to the store's feedbacks table, keyed to the partner's id.
        // Its rating of 5.0 is what the profile shows as "5.0 Ratings And Reviews".
        List<Map<String, Object>> feedbacks = BackendServer.store().table("feedbacks");
        feedbacks.add(new HashMap<>(Map.of("prvdrId", id, "srvcReqId", "501", "comment", "Neat work", "rating", 5.0, "usrNm", "Asha", "crTm", "2026-12-01 10:00:00")));
        // The customer is saved as the current user before the activity is built, so the profile's
        // requests go out as that customer.
        User.saveUser(new Gson().fromJson(backend.signUp("9876500012", "Asha"), User.class));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProviderProfileActivity.class).putExtra("providerId", id);
        ProviderProfileActivity profile = Robolectric.buildActivity(ProviderProfileActivity.class, open).setup().get();
        // The profile fills in asynchronously, so the test waits for a non-empty name before
        // reading any field.
        backend.until(() -> profile.providerName.getText().length() > 0);
        assertEquals("Ravi Kumar", profile.providerName.getText().toString());
        assertEquals("5.0 Ratings And Reviews", profile.providerRating.getText().toString());

        // Tapping the ratings layout starts the feeds screen. Its intent is taken from the backend
        // helper and built here so its first row can be read.
        profile.layoutRating.performClick();
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class, backend.nextStartedActivity()).setup().get();
        assertEquals("Neat work", ((TextView) backend.row(feeds.recyclerView, 0).findViewById(R.id.txtcmnt)).getText().toString());

        // The gallery opens for the provider, read-only, with the banner loading and the award listed.
        profile.galleryLayout.performClick();
        GalaryActivity gallery = Robolectric.buildActivity(GalaryActivity.class, backend.nextStartedActivity()).setup().get();
        // LeadsTest.find looks up the GalleryFragment inside the gallery activity's fragment
        // manager.
        GalleryFragment awards = LeadsTest.find(backend, gallery.getSupportFragmentManager(), GalleryFragment.class);
        // The wait needs both conditions together: exactly one award, which is the one uploaded
        // above, and a loaded banner image.
        backend.until(() -> awards.adapter.getItemCount() == 1 && gallery.galleryView.getDrawable() != null);
    }
}

/*
 * Tests GalaryActivity for work pictures, awards and the banner, against the stub's gallery,
 * awards and banners tables. Each editing test saves a partner as the user, opens the screen with
 * isEdit true, waits for loading to end, and presses an add control. It then supplies a file
 * through RegisterPartnerTest.pick and a temporary folder, and checks the adapter and the stored
 * rows. Removal goes through the row's delete view and a confirm dialog. Other tests cover a
 * removal after the server has stopped, a guest opening a provider's gallery, and a banner
 * replaced and shown again when the screen is reopened.
 */
package com.app.nebby_user.drawer.partner_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.nebby_user.fragment.LeadsTest;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.gallery.GalleryFragment;
import app.gallery.WorkGalleryFragment;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J34: a partner uploads a picture to the work gallery (likewise an award, and the banner), sees it listed, and removes it. */
@RunWith(AppRunner.class)
public class GalaryActivityTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * TemporaryFolder gives each test a fresh directory for the picked files and removes it
     * afterwards.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPartnerUploadsAndRemovesAPicture() throws Exception {
        // The partner's reply is saved as the current user, whose id keys the stored gallery rows.
        User.saveUser(new Gson().fromJson(backend.partner("9876500008", "Ravi"), User.class));
        // As PartnerDetailFragment's gallery row opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalaryActivity.class).putExtra("isEdit", true);
        FragmentActivity gallery = Robolectric.buildActivity(GalaryActivity.class, open).setup().get();
        WorkGalleryFragment work = LeadsTest.find(backend, gallery.getSupportFragmentManager(), WorkGalleryFragment.class);
        // Adding starts only once the first load has hidden its loader, so the count of one
        // checked next comes from the upload.
        backend.until(() -> work.loadingLayout.getVisibility() != android.view.View.VISIBLE);
        work.addPhotoButton.performClick();
        RegisterPartnerTest.pick(gallery, backend, tmp);
        backend.until(() -> work.adapter.getItemCount() == 1);
        // The map holds a list per user id; the check after removal reads this same map and relies
        // on it being live.
        Map<String, List<?>> stored = BackendServer.store().table("gallery");
        assertEquals(1, stored.get(User.getUser().id).size());

        // Deletion needs both the row's delete view and the confirm dialog's positive button.
        backend.row(work.recyclerView, 0).findViewById(R.id.lytDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The no-images text is expected once the last picture is gone.
        backend.until(() -> work.noImagesText.getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, stored.get(User.getUser().id).size());
    }

    @Test
    public void aPartnerUploadsAndRemovesAnAward() throws Exception {
        User.saveUser(new Gson().fromJson(backend.partner("9876500018", "Ravi"), User.class));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalaryActivity.class).putExtra("isEdit", true);
        FragmentActivity gallery = Robolectric.buildActivity(GalaryActivity.class, open).setup().get();
        GalleryFragment awards = LeadsTest.find(backend, gallery.getSupportFragmentManager(), GalleryFragment.class);
        backend.until(() -> awards.loadingLayout.getVisibility() != android.view.View.VISIBLE);
        awards.addPhotosButton.performClick();
        RegisterPartnerTest.pick(gallery, backend, tmp);
        backend.until(() -> awards.adapter.getItemCount() == 1);
        Map<String, List<?>> stored = BackendServer.store().table("awards");
        assertEquals(1, stored.get(User.getUser().id).size());
        // An award must land only in the awards table, leaving the gallery table empty.
        assertTrue(((Map<?, ?>) BackendServer.store().table("gallery")).isEmpty());

        // Opened again, the awards tab lists the stored award; it is removed from there.
        FragmentActivity again = Robolectric.buildActivity(GalaryActivity.class, open).setup().get();
        // A new activity built from the same intent lists the award as loaded from the server, not
        // from the upload just made.
        GalleryFragment listed = LeadsTest.find(backend, again.getSupportFragmentManager(), GalleryFragment.class);
        backend.row(listed.recyclerView, 0).findViewById(R.id.lytDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.until(() -> listed.adapter.getItemCount() == 0);
        assertEquals(0, stored.get(User.getUser().id).size());
    }

    @Test
    public void anAwardRemovalThatCannotReachTheServerHidesTheLoaderAndSaysSo() throws Exception {
        User.saveUser(new Gson().fromJson(backend.partner("9876500038", "Ravi"), User.class));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalaryActivity.class).putExtra("isEdit", true);
        FragmentActivity gallery = Robolectric.buildActivity(GalaryActivity.class, open).setup().get();
        GalleryFragment awards = LeadsTest.find(backend, gallery.getSupportFragmentManager(), GalleryFragment.class);
        backend.until(() -> awards.loadingLayout.getVisibility() != android.view.View.VISIBLE);
        awards.addPhotosButton.performClick();
        RegisterPartnerTest.pick(gallery, backend, tmp);
        backend.until(() -> awards.adapter.getItemCount() == 1);

        // The server is stopped only after the upload, so the delete call alone fails.
        BackendServer.stop();
        backend.row(awards.recyclerView, 0).findViewById(R.id.lytDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The loader must be hidden again after the failed call, and the expected toast text keeps
        // its trailing space.
        backend.until(() -> awards.loadingLayout.getVisibility() != android.view.View.VISIBLE);
        assertTrue(ShadowToast.showedToast("Failed to connect server "));
    }

    @Test
    public void aGuestOpensAProvidersGallery() throws Exception {
        // No user is saved; isEdit is false and a provider id is passed instead.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalaryActivity.class).putExtra("isEdit", false).putExtra("providerId", "p1");
        FragmentActivity gallery = Robolectric.buildActivity(GalaryActivity.class, open).setup().get();
        GalleryFragment awards = LeadsTest.find(backend, gallery.getSupportFragmentManager(), GalleryFragment.class);
        // Read at once, without waiting: the adapter is already set and holds nothing.
        assertEquals(0, awards.adapter.getItemCount());
    }

    @Test
    public void aPartnerReplacesTheBanner() throws Exception {
        User.saveUser(new Gson().fromJson(backend.partner("9876500028", "Ravi"), User.class));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalaryActivity.class).putExtra("isEdit", true);
        GalaryActivity gallery = Robolectric.buildActivity(GalaryActivity.class, open).setup().get();
        // The first banner load must end before editing, so the next wait covers the upload.
        backend.until(() -> gallery.bannerProgress.getVisibility() != android.view.View.VISIBLE);
        gallery.editBannerView.performClick();
        RegisterPartnerTest.pick(gallery, backend, tmp);
        backend.until(() -> gallery.bannerProgress.getVisibility() != android.view.View.VISIBLE);
        assertTrue(ShadowToast.showedToast("Successfully updated"));
        Map<String, Map<String, Object>> banners = BackendServer.store().table("banners");
        // The uploaded banner is expected under the partner's id with status Verified.
        assertEquals("Verified", banners.get(User.getUser().id).get("glryBnrSts"));

        // Opened again, the screen shows the stored banner in place of the "no banner" text.
        GalaryActivity again = Robolectric.buildActivity(GalaryActivity.class, open).setup().get();
        // The reopened screen hides the no-banner text once it has the stored banner.
        backend.until(() -> again.noBannerText.getVisibility() == android.view.View.GONE);
    }
}

/*
 * Covers packages, the description prompt and the exit offer on CategoryScreen. Each test opens
 * category 101 in buy-now mode through CategoryScreenTest.open and waits for a card so the first
 * tab has loaded. It then works in the package editor, the summary, the description fragment or
 * the exit popup. The editor and viewer are launched as activities from the next started intent.
 * Checks read the server's cart, through serverPackages and the carts table, and the local
 * Cart1Dao.
 */
package com.app.nebby_user.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.pkg.EditPackageFragment;
import com.app.nebby_user.category.pkg.ViewSelecteServiceFragment;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.cart.Cart1Dao;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J8: packages, the description screen and the exit offer on CategoryScreen. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CategoryPackagesTest {

    /**
     * The rule provides the stub backend, its row and until helpers, and the started-intent queue.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The option checkbox at the position of a group's list in the package editor. */
    private CheckBox option(RecyclerView groups, int group, int position) throws InterruptedException {
        // The lookup goes through two levels: the group's row in the outer list, then the option
        // row in that group's own recycler_view_list, then its customTextView checkbox.
        return backend.row(backend.row(groups, group).findViewById(R.id.recycler_view_list), position).findViewById(R.id.customTextView);
    }

    /** The view of the fragment the activity shows under the tag, once it is there. */
    private View shown(FragmentActivity activity, String tag) throws InterruptedException {
        // The test waits for both the fragment and its view, because a fragment can be found by
        // tag before its view exists.
        backend.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The package instances in the user's cart on the server. */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> serverPackages() {
        // This reads the first cart in the table. It relies on the test having created only one
        // cart.
        Map<String, Map<String, Object>> carts = BackendServer.store().table("carts");
        return (Map<String, Map<String, Object>>) carts.values().iterator().next().get("pkgs");
    }

    @Test
    public void aPackageChosenWithOtherOptionsIsInBothCarts() throws Exception {
        CategoryScreen screen = CategoryScreenTest.open(backend, "101", "true");
        // Waiting for a first-tab card ensures the pager has loaded before switching to the
        // Packages tab.
        CategoryScreenTest.card(screen, backend, "Classic Bathroom Cleaning");
        ((ViewPager2) screen.findViewById(R.id.vpCategories)).setCurrentItem(2, false);   // the "Packages" tab
        // Adding a package opens the editor. EditPackageFragment is started as an activity, so it
        // is built from the next intent.
        CategoryScreenTest.card(screen, backend, "Full Home Package").findViewById(R.id.btnAdd).performClick();

        EditPackageFragment edit = Robolectric.buildActivity(EditPackageFragment.class, backend.nextStartedActivity()).setup().get();
        RecyclerView groups = edit.findViewById(R.id.recycler_view_list);
        option(groups, 1, 0).setChecked(false);   // not "1 bathroom" ...
        option(groups, 1, 1).setChecked(true);    // ... but "2 bathrooms"
        TextView price = edit.findViewById(R.id.amntQty);
        backend.until(() -> price.getText().toString().endsWith("1448.0"));   // 749 + 699
        edit.findViewById(R.id.btnPreview).performClick();
        // Preview closes the editor once its choice is saved. The wait is for it to finish before
        // reading the carts.
        backend.until(edit::isFinishing);

        // The cart bar counts the package as one item.
        assertEquals(" ( 1 ) ", ((TextView) screen.findViewById(R.id.amntQty)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.txtfinalAmnt)).getText().toString().endsWith("1448.0"));
        Map<String, Object> pkg = serverPackages().values().iterator().next();
        // With option 1 of group 1 chosen, the server package holds p2 and p3 at 749 + 699 =
        // 1448.0.
        assertEquals(List.of("p2", "p3"), pkg.get("options"));
        assertEquals(1448.0, pkg.get("price"));
        // The local cart also records the package, under id 10131, with quantity 1.
        assertEquals(1, new Cart1Dao(screen).getCatQty("10131"));
    }

    @Test
    public void aPackageInTheCartIsEditedFromItsCardAndShownInTheSummary() throws Exception {
        CategoryScreen screen = CategoryScreenTest.open(backend, "101", "true");
        CategoryScreenTest.card(screen, backend, "Classic Bathroom Cleaning");
        // The package is added on the server with its default options before the card's edit link
        // is used.
        backend.call(User.getUser().token, "secure/api/mobile/cart/addpkg", Map.of("pkgId", "10131", "userId", User.getUser().id));   // the default options
        ((ViewPager2) screen.findViewById(R.id.vpCategories)).setCurrentItem(2, false);
        // The edit link shows the package list in the fragment tagged "pkgtag".
        CategoryScreenTest.card(screen, backend, "Full Home Package").findViewById(R.id.txtEdtPkg).performClick();
        backend.row(shown(screen, "pkgtag").findViewById(R.id.recycler_view_list), 0).findViewById(R.id.bteditPkg).performClick();   // "Package 1"

        EditPackageFragment edit = Robolectric.buildActivity(EditPackageFragment.class, backend.nextStartedActivity()).setup().get();
        RecyclerView groups = edit.findViewById(R.id.recycler_view_list);
        option(groups, 2, 0).setChecked(false);   // not "Kitchen basic" ...
        option(groups, 2, 1).setChecked(true);    // ... but "Kitchen deep"
        // Switching the kitchen option changes the price to 399 + 1099 = 1498.0.
        backend.until(() -> ((TextView) edit.findViewById(R.id.amntQty)).getText().toString().endsWith("1498.0"));   // 399 + 1099
        edit.findViewById(R.id.btnPreview).performClick();
        backend.until(edit::isFinishing);
        // Editing replaces the existing package instance rather than adding a second one.
        assertEquals(1, serverPackages().size());
        assertEquals(List.of("p1", "p4"), serverPackages().values().iterator().next().get("options"));

        // The cart screen's preview opens the summary, NewSummary2.
        screen.findViewById(R.id.btnPreview).performClick();
        NewSummary2 summary = Robolectric.buildActivity(NewSummary2.class, backend.nextStartedActivity()).setup().get();
        backend.until(() -> summary.findViewById(R.id.txtEdtPkg) != null);
        summary.findViewById(R.id.txtEdtPkg).performClick();
        // On the summary, the package list appears in the fragment tagged "pkkk", and its first
        // row's button opens the read-only view.
        backend.row(shown(summary, "pkkk").findViewById(R.id.recycler_view_list), 0).findViewById(R.id.bteditPkg).performClick();   // "View"
        ViewSelecteServiceFragment view = Robolectric.buildActivity(ViewSelecteServiceFragment.class, backend.nextStartedActivity()).setup().get();
        RecyclerView shown = view.findViewById(R.id.recycler_view_list);
        assertEquals("Kitchen", ((TextView) backend.row(shown, 2).findViewById(R.id.customTextView2)).getText().toString());
        // The viewer uses the same row ids as the editor, so the option helper finds its
        // checkboxes too.
        assertTrue(option(shown, 2, 1).isChecked());   // "Kitchen deep"
        assertFalse(option(shown, 2, 0).isChecked());
    }

    @Test
    public void aServiceAskingForADescriptionSavesIt() throws Exception {
        CategoryScreen screen = CategoryScreenTest.open(backend, "101", "true");
        CategoryScreenTest.card(screen, backend, "Deep Bathroom Cleaning").findViewById(R.id.btnAdd).performClick();
        // This service asks for a description in the fragment tagged "fragmnetQuan" instead of
        // being added straight away.
        View desc = shown(screen, "fragmnetQuan");
        ((EditText) desc.findViewById(R.id.edtsvcdesc)).setText("Two bathrooms, hard-water stains");
        desc.findViewById(R.id.btnNext).performClick();

        // The toast confirms the save. Afterwards the fragment is removed and the text is stored
        // on item 10112 as dscrbMr.
        backend.until(() -> "Description saved".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("fragmnetQuan"));
        Map<String, Map<String, Object>> carts = BackendServer.store().table("carts");
        Map<?, ?> item = (Map<?, ?>) ((Map<?, ?>) carts.get(BmApplication.getInstance().getCartId()).get("items")).get("10112");
        assertEquals("Two bathrooms, hard-water stains", item.get("dscrbMr"));
    }

    @Test
    public void leavingTheScreenShowsTheOffersToStayOrGoHome() throws Exception {
        CategoryScreen screen = CategoryScreenTest.open(backend, "101", "true");
        CategoryScreenTest.card(screen, backend, "Classic Bathroom Cleaning");
        screen.findViewById(R.id.imgBack).performClick();   // the toolbar's back arrow
        // The back arrow raises a CustomCatExitPopup rather than finishing the screen.
        CustomCatExitPopup offer = (CustomCatExitPopup) ShadowDialog.getLatestDialog();
        // The promo pager fills asynchronously, so the test waits for a page before reading its
        // code.
        backend.until(() -> offer.promoPager.getChildCount() > 0);
        assertEquals("FIRST100", ((TextView) offer.promoPager.getChildAt(0).findViewById(R.id.PromoCode)).getText().toString());
        // Continuing closes the popup and leaves the screen open.
        offer.cont.performClick();
        assertFalse(offer.isShowing());
        assertFalse(screen.isFinishing());

        // The device's back key raises the same popup, and its exit button leads to HomeActivity.
        screen.onBackPressed();   // the device's back key
        ((CustomCatExitPopup) ShadowDialog.getLatestDialog()).exit.performClick();
        Intent next = backend.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}

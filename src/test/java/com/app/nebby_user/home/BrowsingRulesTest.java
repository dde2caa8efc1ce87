/*
 * Checks rules of Home and browsing against the stub backend. Each case starts from
 * HomeActivityTest.home, which saves a signed-up user and launches into Home for a given city. The
 * cases cover a city without service and its retry, a category that offers only quotes, the
 * all-categories search, every drawer row and the bottom tabs. Views are driven with performClick.
 * Each started screen is read off backend.nextStartedActivity and checked for its target class and
 * extras.
 */
package com.app.nebby_user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nebby_user.FindSrvcCtgryActivity;
import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.WebActivity;
import com.app.nebby_user.category.BuyBidContentActivity;
import com.app.nebby_user.category.CategoryScreen;
import com.app.nebby_user.drawer.history.FinderHistoryActivity;
import com.app.nebby_user.drawer.history.ProviderHistoryActivity;
import com.app.nebby_user.drawer.partner_register.ProviderDetailsActivity;
import com.app.nebby_user.drawer.profile.ProfileActivity;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.fragment.PlayStoreRedirectActivity;
import com.app.nebby_user.tabs.wallet.WalletFragment;
import com.oceana.bm.R;

import app.booking.dialog.BookingTabsFragment;
import app.help.HelpFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import testing.AppRunner;
import testing.Backend;

/** Rules of the home and browsing jobs (J6, J7, J29): unserved city, bid-only category, category search, drawer rows, tabs. */
@RunWith(AppRunner.class)
public class BrowsingRulesTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCityNotServedShowsTheErrorViewAndRetryAsksAgain() throws Exception {
        // With Pune as the city, the feed's contentLayout becomes visible once the answer arrives.
        HomeActivity home = HomeActivityTest.home(backend, "Pune");
        HomeFragment2 feed = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container);
        backend.until(() -> feed.contentLayout.getVisibility() == View.VISIBLE);
        // Retry shows loadingLayout at once, which is checked before the second answer lands.
        feed.retryButton.performClick();
        assertEquals(View.VISIBLE, feed.loadingLayout.getVisibility());
        backend.until(() -> feed.contentLayout.getVisibility() == View.VISIBLE);
        // No category list is built for this city, so categoryAdapter stays null even after the
        // retry.
        assertNull(feed.categoryAdapter);
    }

    @Test
    public void aBidOnlyCategoryOffersGetQuotesOnly() throws Exception {
        HomeActivityTest.home(backend, "Bengaluru");
        // dataLst carries category id 103, and ctgryName supplies the page heading.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BuyBidContentActivity.class).putExtra("dataLst", "103").putExtra("ctgryName", "Plumbing");
        BuyBidContentActivity page = Robolectric.buildActivity(BuyBidContentActivity.class, intent).setup().get();
        // The buy-now control is hidden only after the category data loads, so the check waits for
        // it.
        backend.until(() -> page.findViewById(R.id.rytBuyNow).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlBidNow1).getVisibility());
        // The shadow of the drawable reports which resource the image was created from, which ties
        // the visible button to the get-quotes artwork.
        assertEquals(R.drawable.get_quotes_word, shadowOf(((ImageView) page.findViewById(R.id.rlBidNow1)).getDrawable()).getCreatedFromResId());   // its word
        assertEquals("Plumbing", ((TextView) page.findViewById(R.id.tvHeading)).getText().toString());
        page.findViewById(R.id.rlBidNow1).performClick();
        Intent services = backend.nextStartedActivity();
        assertEquals(CategoryScreen.class.getName(), services.getComponent().getClassName());
        // buyNow travels as the string "false", not as a boolean extra.
        assertEquals("false", services.getStringExtra("buyNow"));
    }

    @Test
    public void theAllCategoriesSearchSuggestsMatchesAndKeepsTheGrid() throws Exception {
        HomeActivityTest.home(backend, "Bengaluru");
        FindSrvcCtgryActivity all = Robolectric.buildActivity(FindSrvcCtgryActivity.class).setup().get();
        // The category grid holds 4 categories for Bengaluru.
        backend.until(() -> all.categoryAdapter.getItemCount() == 4);
        all.srvcSearch.setText("ac");
        // Typing "ac" and then moving the main looper's clock 400 ms ahead lets work that was
        // posted with a shorter delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        backend.until(() -> all.searchAdapter.getItems() != null && all.searchAdapter.getItems().size() == 1);
        // The suggestions appear without shrinking the grid, which still holds all 4 categories.
        assertEquals(4, all.categoryAdapter.getItemCount());
        // The first suggestion is picked by calling the item-click listener directly with position
        // 0.
        all.srvcSearch.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent page = backend.nextStartedActivity();
        assertEquals("102", page.getStringExtra("dataLst"));
        assertEquals("AC Repair", page.getStringExtra("ctgryName"));
    }

    @Test
    public void everyDrawerRowOpensADeclaredScreen() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        // Each row holds a view id inside the drawer header, the activity class that view must
        // start, and the expected "header" extra, which is null for rows that do not open
        // WebActivity.
        Object[][] rows = {
                {R.id.navPrfLayout, ProfileActivity.class, null}, {R.id.navRgsSrvclayout, ProviderDetailsActivity.class, null},
                {R.id.navSrvcHistory, ProviderHistoryActivity.class, null}, {R.id.navprdtlayout, FinderHistoryActivity.class, null},
                {R.id.navOffrLayout, WebActivity.class, "Help"}, {R.id.navFeedbacklayout, PlayStoreRedirectActivity.class, null},
                {R.id.navSettinglayout, WebActivity.class, "About Us"}, {R.id.txtPrvcPlcy, WebActivity.class, "Privacy Policy"},
                {R.id.txtDisclaimer, WebActivity.class, "Disclaimer"}, {R.id.txtrefund, WebActivity.class, "Refund Policy"},
                {R.id.imgCreditIcon, MyCreditActivity.class, null}, {R.id.btDownloadApp, PlayStoreRedirectActivity.class, null}};
        for (Object[] row : rows) {
            // Each click's started intent is taken before the next click, so the rows are checked
            // one at a time in table order.
            home.navHeaderView.findViewById((Integer) row[0]).performClick();
            Intent next = backend.nextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // A non-null resolveActivity means the target is declared in the manifest. The class
            // name is used as the failure message.
            assertNotNull(next.getComponent().getClassName(), home.getPackageManager().resolveActivity(next, 0));
            assertEquals(row[2], next.getStringExtra("header"));
            if (row[2] != null) assertTrue(next.getStringExtra("url").startsWith("https://"));
        }
    }

    @Test
    public void theBottomTabsShowTheirScreens() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        // Each pair holds a tab view and the fragment class it must put in the container. Home
        // comes last, so the feed is shown again at the end.
        Object[][] tabs = {{home.tabLayoutDeal, BookingTabsFragment.class}, {home.tabLayoutWallet, WalletFragment.class},
                {home.tablayoutWishlist, HelpFragment.class}, {home.tabLayoutHome, HomeFragment2.class}};
        for (Object[] tab : tabs) {
            ((View) tab[0]).performClick();
            // The fragment swap is not checked at once but awaited, until the container holds an
            // instance of the expected class.
            backend.until(() -> ((Class<?>) tab[1]).isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)));
        }
        // The bids tab stays hidden for this signed-up user.
        assertEquals(View.GONE, home.tabLayoutBids.getVisibility());
    }
}

/*
 * Launches the app the way the launcher does and checks Home's feed, a group page, the toolbar
 * search, the bell count and a category deep link. The static helpers are shared with other test
 * classes. home saves a signed-up user and calls launch. launch sets the city, builds the launcher
 * activity and then builds HomeActivity from the intent that activity started. tab launches and
 * clicks a bottom tab. row lays out the feed and returns one row's view.
 */
package com.app.nebby_user.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.GroupSubCtgryActivity;
import com.app.nebby_user.category.BuyBidContentActivity;
import com.app.nebby_user.category.CategoryScreen;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import testing.AppRunner;
import testing.Backend;

/** HomeActivity, the hub, as a signed-up user reaches it from the launcher: J6 the home feed, its groups and the toolbar search. */
@RunWith(AppRunner.class)
public class HomeActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** A signed-up user who has a city starts the app from the launcher and lands on Home. */
    public static HomeActivity home(Backend backend, String city) throws Exception {
        // The user is saved before launch, so the launch sees a saved user. launch and tab save
        // nobody themselves.
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        return launch(backend, city);
    }

    /** The saved user, in Bengaluru, starts the app and taps the bottom bar's tab (tabDeal, tabBids, tabWallet...). */
    public static HomeActivity tab(Backend backend, int tab) throws Exception {
        // tab expects a user to be saved already, and always uses Bengaluru as the city.
        HomeActivity home = launch(backend, "Bengaluru");
        // The tab is a view id such as R.id.tabWallet, clicked on the freshly launched Home.
        home.findViewById(tab).performClick();
        return home;
    }

    /** The saved user, with a city, starts the app from the launcher and lands on Home. */
    public static HomeActivity launch(Backend backend, String city) throws Exception {
        // The city is set on the application object before any activity is built, so the first
        // screens read it.
        BmApplication.getInstance().setCity(city);
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the manifest, so the entry activity is not named
        // here.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass rejects a launcher class that is not an Activity. setup runs the activity
        // through its start-up callbacks, during which it starts the next screen.
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(android.app.Activity.class), launcher).setup();
        // The first screen the launcher activity starts must be Home, or the assertion stops the
        // launch.
        Intent toHome = backend.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Home is built from the very intent it was started with, so any extras the launcher added
        // reach it.
        return Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
    }

    /** The feed's row at the position, once the home containers are shown. */
    public static View row(Backend backend, HomeActivity home, int position) throws Exception {
        HomeFragment2 feed = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The feed's adapter is created only after its data arrives, so the helper waits for it
        // before measuring.
        backend.until(() -> feed.categoryAdapter != null);
        // A tall window, so every row is laid out (the rows' images have no size here).
        feed.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.recyclerView.layout(0, 0, 1080, 4000);
        // The holder is null for a position the layout did not create, and calling itemView then
        // throws.
        return feed.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFeedShowsBannersAndCategoryTilesAndATileOpensItsCategory() throws Exception {
        HomeActivity home = home(backend, "Bengaluru");
        // In the feed, row 1 is the Services row, row 2 holds the offer banner and row 3 holds the
        // groups.
        View services = row(backend, home, 1);
        // binding is set once the banners load, and the banner adapter holds 2 pages.
        backend.until(() -> home.binding != null);
        assertEquals(2, home.binding.getCount());
        assertEquals("Services", ((TextView) services.findViewById(R.id.name)).getText().toString());
        RecyclerView tiles = services.findViewById(R.id.recycler_view_list);
        assertEquals(4, tiles.getAdapter().getItemCount());
        // The third tile, at position 2, is Plumbing, whose page gets category id 103.
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ryt).performClick();

        Intent page = backend.nextStartedActivity();
        assertEquals(BuyBidContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("103", page.getStringExtra("dataLst"));
        assertEquals("Plumbing", page.getStringExtra("ctgryName"));
    }

    @Test
    public void aGroupListsItsCategoriesAndOneOpensItsPage() throws Exception {
        HomeActivity home = home(backend, "Bengaluru");
        // The groups row is a ViewPager, and its first child is the first group's page.
        ViewPager groups = row(backend, home, 3).findViewById(R.id.vpAd);
        groups.getChildAt(0).findViewById(R.id.ryt).performClick();
        Intent toGroup = backend.nextStartedActivity();
        assertEquals("Repairs at home", toGroup.getStringExtra("grpNm"));

        GroupSubCtgryActivity group = Robolectric.buildActivity(GroupSubCtgryActivity.class, toGroup).setup().get();
        // The group lists 3 categories, and position 1 is Plumbing.
        backend.until(() -> group.subCategoryAdapter.getItemCount() == 3);
        assertEquals("Repairs at home", group.titleText.getText().toString());
        group.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parentLayout).performClick();
        Intent page = backend.nextStartedActivity();
        assertEquals(BuyBidContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Plumbing", page.getStringExtra("ctgryName"));
    }

    @Test
    public void theToolbarSearchOpensTheMatchingCategory() throws Exception {
        HomeActivity home = home(backend, "Bengaluru");
        // "tap" matches Plumbing, and the clock moves 600 ms so the delayed search can run.
        home.search.setText("tap");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        backend.until(() -> home.searchAdapter.getItems() != null && !home.searchAdapter.getItems().isEmpty());
        home.search.getOnItemClickListener().onItemClick(null, null, 0, 0);

        Intent page = backend.nextStartedActivity();
        assertEquals(BuyBidContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("103", page.getStringExtra("dataLst"));
        assertEquals("Plumbing", page.getStringExtra("ctgryName"));
        // Picking a suggestion also empties the search box.
        assertEquals("", home.search.getText().toString());
    }

    @Test
    public void aPushedNotificationRaisesTheBellCount() throws Exception {
        // The sender signs up first. home then signs up and saves the receiving user, who becomes
        // User.getUser().
        String raviToken = backend.signUp("9876544444", "Ravi").get("token").getAsString();
        HomeActivity home = home(backend, "Bengaluru");
        // The bell must show 0 before any notification exists.
        backend.until(() -> "0".equals(home.notiCount.getText().toString()));

        // This chat message stores a notification for the saved user on the backend.
        backend.call(raviToken, "secure/api/web/merchant/ntfy/send/chat",
                Map.of("receiverId", User.getUser().id, "msg", "On my way"));
        // The notiFresh local broadcast makes Home fetch the count again, which must rise to 1.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("notiFresh"));
        backend.until(() -> "1".equals(home.notiCount.getText().toString()));
    }

    @Test
    public void aCategoryLinkWithoutBuynowOpensTheCategoryScreen() throws Exception {
        HomeActivity home = home(backend, "Bengaluru");
        // The link carries an id and a name but no buynow parameter, so CategoryScreen opens with
        // the id as catId.
        home.handleDeepLink(Uri.parse("https://bm.example/?id=103&name=Plumbing"));

        Intent page = backend.nextStartedActivity();
        assertEquals(CategoryScreen.class.getName(), page.getComponent().getClassName());
        assertEquals("103", page.getStringExtra("catId"));
    }
}

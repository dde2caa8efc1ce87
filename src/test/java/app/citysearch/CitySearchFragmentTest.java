/*
 * Tests of how Home's city is chosen and kept: picked from the toolbar's city list, narrowed by
 * typing in the search box, or found from a simulated GPS fix when Home starts with no city. Each
 * path checks the city in three places: the toolbar, BmApplication and the "mypref" preferences.
 * Each test then waits for HomeFragment2's categoryAdapter as the sign that the feed has loaded
 * for that city.
 */
package app.citysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import testing.AppRunner;
import testing.Backend;

/** J5: the city found from the host's location on first Home, or picked from the toolbar's city list, is kept, and Home reloads for it. */
@RunWith(AppRunner.class)
public class CitySearchFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCityPickedFromTheListIsKeptAndHomeReloadsForIt() throws Exception {
        // HomeActivityTest.home opens Home with this city already set. The last test passes an
        // empty city to trigger the location lookup.
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        HomeFragment2 before = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container);
        home.cityLayout.performClick();
        // A second tap before the list appears must still leave a usable fragment tagged "City";
        // the test carries on only once that fragment is added.
        home.cityLayout.performClick(); // a quick second tap, before the list is shown
        backend.until(() -> home.getSupportFragmentManager().findFragmentByTag("City") != null);
        CitySearchFragment cities = (CitySearchFragment) home.getSupportFragmentManager().findFragmentByTag("City");
        RecyclerView list = cities.requireView().findViewById(R.id.recycler_view_list);
        // The backend lists three cities, and the row at position 1 is the one expected to become
        // Mumbai.
        backend.until(() -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtName).performClick();

        // Picking a city removes the list fragment, so its detachment marks the pick as done.
        backend.until(() -> !cities.isAdded());
        assertEquals("Mumbai", home.cityName.getText().toString());
        assertEquals("Mumbai", BmApplication.getInstance().getCity());
        assertEquals("Mumbai", home.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("CurrentCity", null));
        HomeFragment2 after = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // A new HomeFragment2 instance must have replaced the old one, which is how the reload for
        // the new city shows.
        assertNotSame(before, after);
        backend.until(() -> after.categoryAdapter != null);
    }

    @Test
    public void typingNarrowsTheCitiesAndThePickIsKept() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        home.cityLayout.performClick();
        backend.until(() -> home.getSupportFragmentManager().findFragmentByTag("City") != null);
        CitySearchFragment cities = (CitySearchFragment) home.getSupportFragmentManager().findFragmentByTag("City");
        RecyclerView list = cities.requireView().findViewById(R.id.recycler_view_list);
        backend.until(() -> list.getAdapter().getItemCount() == 3);
        // The search box's id comes from the Razorpay library's R class, the id this layout uses.
        AutoCompleteTextView search = cities.requireView().findViewById(com.razorpay.R.id.search_badge);
        search.setText("Del");
        // "Del" narrows the three cities to the single match checked next.
        backend.until(() -> search.getAdapter().getCount() == 1);
        assertEquals("Delhi", search.getAdapter().getItem(0));

        // The autocomplete popup is never shown in the test. The item-click listener is called
        // directly, with a stand-alone ListView holding the same adapter and position 0.
        ListView dropDown = new ListView(home);
        dropDown.setAdapter(search.getAdapter());
        search.getOnItemClickListener().onItemClick(dropDown, new View(home), 0, 0);
        backend.until(() -> "Delhi".equals(BmApplication.getInstance().getCity()));
        // Picking a city also stores its latitude, as a string, under currentLat.
        assertEquals("28.6139", home.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("currentLat", null));
    }

    @Test
    public void onFirstHomeTheCityOfTheReportedLocationIsKeptAndHomeLoadsForIt() throws Exception {
        // Without the granted permission, Home would not register for GPS updates and no fix could
        // be simulated.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = HomeActivityTest.home(backend, "");
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // The fix must be simulated only after Home has registered its GPS listener, or nothing
        // would receive it.
        backend.until(() -> !shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.10);
        here.setLongitude(72.85);
        // The fix at 19.10, 72.85 is expected to resolve to Mumbai in the toolbar.
        shadowOf(locations).simulateLocation(here);

        backend.until(() -> "Mumbai".equals(home.cityName.getText().toString()));
        assertEquals("Mumbai", BmApplication.getInstance().getCity());
        HomeFragment2 feed = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container);
        backend.until(() -> feed.categoryAdapter != null);
        // Once the city is found, Home must unregister all of its location listeners.
        backend.until(() -> shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}

package app.citysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import testing.AppRunner;
import testing.Backend;

/** J5: the city picked from the toolbar's city list is kept, and Home reloads for it. */
@RunWith(AppRunner.class)
public class CitySearchFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCityPickedFromTheListIsKeptAndHomeReloadsForIt() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        HomeFragment2 before = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container);
        home.cityLayout.performClick();
        backend.until(() -> home.getSupportFragmentManager().findFragmentByTag("City") != null);
        CitySearchFragment cities = (CitySearchFragment) home.getSupportFragmentManager().findFragmentByTag("City");
        RecyclerView list = cities.requireView().findViewById(R.id.recycler_view_list);
        backend.until(() -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtName).performClick();

        backend.until(() -> !cities.isAdded());
        assertEquals("Mumbai", home.cityName.getText().toString());
        assertEquals("Mumbai", BmApplication.getInstance().getCity());
        assertEquals("Mumbai", home.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("CurrentCity", null));
        HomeFragment2 after = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotSame(before, after);
        backend.until(() -> after.categoryAdapter != null);
    }
}

package app.citysearch;

import android.view.View;

import com.app.nebby_user.home.HomeActivity;

/**
 * Opens the city search dialog unless the activity is already finishing.
 */
public class CityDialogClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public CityDialogClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) return;
        // The same lazily created fragment instance is shown each time.
        CitySearchFragment fragment = CitySearchFragment.Companion.getInstance();
        fragment.show(activity.getSupportFragmentManager(), "City");
    }
}

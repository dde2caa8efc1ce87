/*
 * Shows the city search dialog fragment under the tag "City", unless the activity is finishing or
 * that fragment is already added.
 */
package app.citysearch;

import android.view.View;

import com.app.nebby_user.home.HomeActivity;

public class CityDialogClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public CityDialogClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) return;
        CitySearchFragment fragment = CitySearchFragment.Companion.getInstance();
        // Flushing pending transactions lets isAdded see a show queued by an earlier tap, so two
        // quick taps don't show it twice.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (fragment.isAdded()) return;
        fragment.show(activity.getSupportFragmentManager(), "City");
    }
}

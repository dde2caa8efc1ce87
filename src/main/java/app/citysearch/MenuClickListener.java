/*
 * Closes the home activity's drawer from the start edge and switches to the "home" tab.
 */
package app.citysearch;

import android.view.Gravity;
import android.view.View;

import com.app.nebby_user.home.HomeActivity;

public class MenuClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public MenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.selectTab("home");
    }
}

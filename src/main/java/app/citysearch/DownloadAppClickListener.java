/*
 * Reads the activity's drawer at click time and closes it from the start edge, then opens the
 * redirect screen as a new activity on top of home.
 */
package app.citysearch;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.app.nebby_user.fragment.PlayStoreRedirectActivity;
import com.app.nebby_user.home.HomeActivity;

/**
 * Drawer "download app" button: closes the drawer and hands off to PlayStoreRedirectActivity.
 */
public class DownloadAppClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public DownloadAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        // Home is not finished here.
        activity.startActivity(new Intent(activity, PlayStoreRedirectActivity.class));
    }
}

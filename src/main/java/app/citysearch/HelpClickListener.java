package app.citysearch;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.app.nebby_user.WebActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;

/**
 * Opens the help page in WebActivity, which reads the "header" and "url" extras.
 */
public class HelpClickListener implements View.OnClickListener {

  public final HomeActivity activity;
  public final Launch launch;

  public HelpClickListener(final HomeActivity activity, final Launch launch) {
    this.activity = activity;
    this.launch = launch;
  }

  @Override
  public void onClick(final View v) {
    activity.drawerLayout.closeDrawer(Gravity.START);
    // Without a stored Launch there is no help URL, so only the drawer closes.
    if (launch == null) {
      return;
    }
    final Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("header", "Help");
    // The URL is read from launch at click time.
    intent.putExtra("url", launch.getHelpUrl());
    activity.startActivity(intent);
  }
}

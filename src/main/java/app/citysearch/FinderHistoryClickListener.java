/*
 * Starts FinderHistoryActivity from the home activity when the bound view is tapped; it passes no
 * extras and leaves the drawer untouched.
 */
package app.citysearch;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.drawer.history.FinderHistoryActivity;
import com.app.nebby_user.home.HomeActivity;

public class FinderHistoryClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public FinderHistoryClickListener(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    final Intent intent = new Intent(activity, FinderHistoryActivity.class);
    activity.startActivity(intent);
  }
}

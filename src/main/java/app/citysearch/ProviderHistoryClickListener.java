/*
 * Starts ProviderHistoryActivity from the home activity when the bound view is tapped; no extras
 * are passed and the drawer state is not changed.
 */
package app.citysearch;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.drawer.history.ProviderHistoryActivity;
import com.app.nebby_user.home.HomeActivity;

public class ProviderHistoryClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public ProviderHistoryClickListener(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    final Intent intent = new Intent(activity, ProviderHistoryActivity.class);
    activity.startActivity(intent);
  }
}

/*
 * Opens WebActivity with a "Disclaimer" header and the disclaimer URL of the Launch given at
 * construction; the drawer is left as it is.
 */
package app.citysearch;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.WebActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;

public class DisclaimerClickListener implements View.OnClickListener {

  public final HomeActivity activity;
  public final Launch launch;

  public DisclaimerClickListener(final HomeActivity activity, final Launch launch) {
    this.activity = activity;
    this.launch = launch;
  }

  @Override
  public void onClick(final View v) {
    final Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("header", "Disclaimer");
    // launch must be non-null, because getDisclaimer is called on it directly when the view is
    // tapped.
    intent.putExtra("url", launch.getDisclaimer());
    activity.startActivity(intent);
  }
}

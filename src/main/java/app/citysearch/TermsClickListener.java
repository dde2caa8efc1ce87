/*
 * Opens WebActivity with a "Terms & Conditions" header and the terms URL of the Launch given at
 * construction; the drawer is left as it is.
 */
package app.citysearch;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.WebActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;

public class TermsClickListener implements View.OnClickListener {

  public final HomeActivity activity;
  public final Launch launch;

  public TermsClickListener(final HomeActivity activity, final Launch launch) {
    this.activity = activity;
    this.launch = launch;
  }

  @Override
  public void onClick(final View v) {
    final Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("header", "Terms & Conditions");
    // launch must be non-null, because getTermsUrl is called on it directly when the view is
    // tapped.
    intent.putExtra("url", launch.getTermsUrl());
    activity.startActivity(intent);
  }
}

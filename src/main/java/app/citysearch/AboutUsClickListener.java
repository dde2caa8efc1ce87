/*
 * Handles a tap on the About Us drawer entry. It logs an "AboutUs" event to three analytics sinks
 * and closes the drawer. When a Launch was supplied, it also opens WebActivity with the About Us
 * URL.
 */
package app.citysearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.WebActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;

import app.support.util.CommonUtils;
import com.flurry.android.FlurryAgent;

public class AboutUsClickListener implements View.OnClickListener {

  public final HomeActivity activity;
  public final Launch launch;

  public AboutUsClickListener(final HomeActivity activity, final Launch launch) {
    this.activity = activity;
    this.launch = launch;
  }

  @Override
  public void onClick(final View v) {

    BmApplication application = BmApplication.getInstance();
    // The Firebase bundle holds the app parameter map, with type set to Services, plus an integer
    // under the version key.
    Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(
        70, CommonUtils.createAppParamMap(application, "type", "Services"), "version");
    // Events are logged before the launch check, so they are recorded even when no page opens.
    application.eventTracker.logEvent("AboutUs");
    application.firebaseAnalytics.logEvent("AboutUs", bundle);
    // The true argument logs a timed Flurry event.
    FlurryAgent.logEvent("AboutUs", true);

    activity.drawerLayout.closeDrawer(Gravity.START);
    // Without a stored Launch there is no About Us URL, so only the drawer closes.
    if (launch == null) {
      return;
    }
    final Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("header", "About Us");
    intent.putExtra("url", launch.getAboutUsUrl());
    activity.startActivity(intent);
  }
}

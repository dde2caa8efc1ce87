/*
 * Opens WebActivity, titled Privacy Policy, on the URL held by the Launch object given at
 * construction.
 */
package app.citysearch;

import android.content.Intent;
import android.view.View;

import com.app.nebby_user.WebActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public final Launch launch;

    public PrivacyPolicyClickListener(HomeActivity homeActivity, Launch launch) {
        activity = homeActivity;
        this.launch = launch;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("header", "Privacy Policy");
        // The URL is read at click time, so it reflects the Launch object's state when tapped; a
        // null launch throws a NullPointerException here.
        intent.putExtra("url", launch.getPrvcyPlcy());
        activity.startActivity(intent);
    }
}

/*
 * Dialog button handler that sends the user to the login screen and finishes the home activity.
 */
package app.citysearch;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.user.Login.LoginActivity;

public class LoginRedirectListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public LoginRedirectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so back from login cannot
        // reach the home screen.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(loginIntent);
        activity.finish();
    }
}

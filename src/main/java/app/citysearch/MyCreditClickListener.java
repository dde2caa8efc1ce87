/*
 * Handles a tap on the drawer's credit entry for HomeActivity. It closes the drawer first. A
 * signed-in user is taken to MyCreditActivity; with no user, a dialog appears whose Login button
 * restarts the app at LoginActivity.
 */
package app.citysearch;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.support.util.CommonUtils;

import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.oceana.bm.R;

public class MyCreditClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MyCreditClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // The drawer closes in both branches, before the login check runs.
        activity.drawerLayout.closeDrawer(Gravity.START);
        if (User.getUser() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
            builder.setMessage("Please Login to proceed");
            builder.setNegativeButton("Cancel", null);
            builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the current task, so LoginActivity starts
                    // as its only activity, and finish() also ends this HomeActivity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
            CommonUtils.showCancelableDialog(builder, false);
        } else {
            // When signed in, MyCreditActivity is pushed on top and HomeActivity stays in the back
            // stack.
            Intent intent = new Intent(activity, MyCreditActivity.class);
            activity.startActivity(intent);
        }
    }
}

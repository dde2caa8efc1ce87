/*
 * Handles the home screen's sign-out control. With no current user it opens LoginActivity as a new
 * task and closes HomeActivity. With a user it shows a Yes/No dialog, and only Yes goes on to
 * LogoutClickListener; No just closes the dialog.
 */
package app.citysearch;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;

/**
 * Guests go straight to login. Signed-in users confirm first, and the logout work is done by
 * LogoutClickListener.
 */
public class SignOutClickListener implements View.OnClickListener {
  public final HomeActivity activity;

  public SignOutClickListener(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    if (User.getUser() == null) {
      Intent intent = new Intent(activity, LoginActivity.class);
      // NEW_TASK together with CLEAR_TASK empties the existing task, so Back from the login screen
      // cannot return to the home screen.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      activity.finish();
    } else {
      final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
      dialogBuilder.setMessage("Are you sure ?");
      dialogBuilder.setPositiveButton("Yes", new LogoutClickListener(activity));
      dialogBuilder.setNegativeButton("No", null);
      dialogBuilder.create().show();
    }
  }
}

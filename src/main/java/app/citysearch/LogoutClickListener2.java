package app.citysearch;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;

/**
 * Guests go straight to login. Signed-in users confirm first, and the logout work is done by
 * LogoutDialogYesListener.
 */
public class LogoutClickListener2 implements View.OnClickListener {
  public final HomeActivity activity;

  public LogoutClickListener2(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    if (User.getUser() == null) {
      Intent intent = new Intent(activity, LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      // finish() drops the home screen so that back does not return to it.
      activity.finish();
    } else {
      final k.b.c.i_2.a dialogBuilder = new k.b.c.i_2.a(activity);
      final AlertController.b dialogParams = dialogBuilder.a;
      dialogParams.f = "Are you sure ?";
      dialogParams.g = "Yes";
      dialogParams.h = new LogoutDialogYesListener(activity);
      dialogParams.i = "No";
      dialogParams.j = null;
      dialogBuilder.a().show();
    }
  }
}

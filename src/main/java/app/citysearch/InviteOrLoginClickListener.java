/*
 * Handles the invite drawer entry. After closing the drawer, it opens InviteEarnActivity for a
 * signed-in user and otherwise asks the user to log in first.
 */
package app.citysearch;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.nebby_user.drawer.invite.InviteEarnActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

public class InviteOrLoginClickListener implements View.OnClickListener {

  public final HomeActivity activity;

  public InviteOrLoginClickListener(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {

    activity.drawerLayout.closeDrawer(Gravity.START);
    // A null User.getUser() is treated as signed out.
    if (User.getUser() == null) {
      final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
      dialogBuilder.setMessage("Please Login to proceed");
      // Cancel has no listener, so it only dismisses the dialog.
      dialogBuilder.setNegativeButton("Cancel", null);
      dialogBuilder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              Intent intent = new Intent(activity, LoginActivity.class);
              // These flags clear the task so LoginActivity starts as the only activity; the home
              // activity is also finished explicitly.
              intent.setFlags(
                  Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
              activity.startActivity(intent);
              activity.finish();
            }
          });
      CommonUtils.showCancelableDialog(dialogBuilder, false);
    } else {
      final Intent intent = new Intent(activity, InviteEarnActivity.class);
      activity.startActivity(intent);
    }
  }
}

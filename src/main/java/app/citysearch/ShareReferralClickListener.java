/*
 * Handles the share-referral tap in HomeActivity. Without a signed-in user it shows the same login
 * dialog as the credit listener; otherwise it opens the system share chooser with a message that
 * contains the user's referral code.
 */
package app.citysearch;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.support.util.CommonUtils;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.oceana.bm.R;

public class ShareReferralClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ShareReferralClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        if (User.getUser() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
            builder.setMessage("Please Login to proceed");
            builder.setNegativeButton("Cancel", null);
            builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Clearing the task leaves LoginActivity alone on the stack, and finish()
                    // closes this HomeActivity too.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
            CommonUtils.showCancelableDialog(builder, false);
        } else {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // rfrlCd is concatenated as is, so a null code appears as the text null.
            String shareBody = "Hi There! Your friend has invited you to try Deal Hub. Use referral code "+User.getUser().rfrlCd+" when you register " +
                    "and get ₹150 credits in your wallet. T&C Apply. T&C Apply. http://share.example/app";
            String shareSub = "Deal Hub";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // createChooser makes Android list every app that accepts text/plain each time, with
            // Share as the title.
            activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }
}

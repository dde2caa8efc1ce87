/*
 * Picasso load callback for the bank-details screen that hides the activity's front progress
 * indicator once the image request ends, whether the load succeeded or failed.
 */
package app.profile.ui;

import android.view.View;

import com.app.nebby_user.drawer.profile.BankDetActivity;

import com.squareup.picasso.Callback;

public class BankDetImageCallback implements Callback {
    public final BankDetActivity activity;

    public BankDetImageCallback(BankDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.frontProgress.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        activity.frontProgress.setVisibility(View.GONE);
    }
}

/*
 * Picasso callback for an image on the bank details screen; success and error alike hide the
 * activity's frontProgress indicator, so the spinner goes away however the load ends.
 */
package app.partner.bank;

import android.view.View;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankDetailsActivity;

import com.squareup.picasso.Callback;

public class BankDetailsCallback implements Callback {

    public final BankDetailsActivity activity;

    public BankDetailsCallback(BankDetailsActivity activity) {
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

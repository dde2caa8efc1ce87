/*
 * Click handler that closes the buy-now lead fragment's dialog. It reads fragment.dialog at click
 * time, so that field must be set before any click.
 */
package app.leads;

import android.view.View;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;

public class CancelDialogDismissListener implements View.OnClickListener {
    public final BuyNowLeadAcceptedFragment fragment;

    public CancelDialogDismissListener(BuyNowLeadAcceptedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}

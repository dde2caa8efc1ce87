/*
 * Closes the fragment's current cancel dialog; fragment.dialog is read at click time, so whichever
 * dialog the fragment holds then is dismissed.
 */
package app.leads;

import android.view.View;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;

/**
 * Listener for dismissing buy now dialog
 */
public class BuyNowDialogDismissListener implements View.OnClickListener {

    public final BuyNowLeadAcceptedFragment fragment;

    public BuyNowDialogDismissListener(BuyNowLeadAcceptedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}

/*
 * Click handler that dismisses the fragment's cancelDialog. The dialog is read from the fragment
 * at click time, not captured when the listener is built.
 */
package app.leads;

import android.view.View;

import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;

public class BuyNowOngoingDismissClickListener implements View.OnClickListener {
    public final BuyNowLeadOngoingFragment fragment;

    public BuyNowOngoingDismissClickListener(BuyNowLeadOngoingFragment fr) {
        this.fragment = fr;
    }

    @Override
    public void onClick(View view) {
        fragment.cancelDialog.dismiss();
    }
}

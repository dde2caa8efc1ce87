/*
 * Button click handler that dismisses the Dialog supplied at construction, holding a reference to
 * that dialog for as long as the listener lives.
 */
package app.leads;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.fragment.BuyNowLeadCompleteFragment;

public class BuyNowCompleteDismissButtonListener implements View.OnClickListener {
    public final Dialog dialog;

    public BuyNowCompleteDismissButtonListener(BuyNowLeadCompleteFragment buyNowLeadCompleteFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

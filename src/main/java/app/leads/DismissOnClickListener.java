/*
 * Click handler that dismisses the dialog passed to its constructor, whichever view was clicked.
 */
package app.leads;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;

public class DismissOnClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissOnClickListener(BuyNowLeadAcceptedFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}

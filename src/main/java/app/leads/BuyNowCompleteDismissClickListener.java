/*
 * Dialog button handler that dismisses whichever dialog delivered the click, whatever the button
 * index, and keeps no state of its own.
 */
package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.BuyNowLeadCompleteFragment;

public class BuyNowCompleteDismissClickListener implements android.content.DialogInterface.OnClickListener {
    public BuyNowCompleteDismissClickListener(BuyNowLeadCompleteFragment buyNowLeadCompleteFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

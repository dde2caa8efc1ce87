/*
 * Dialog button handler whose onClick is empty. It stores nothing and ignores both the dialog and
 * the button index.
 */
package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.BuyNowLeadCompleteFragment;

public class BuyNowCompleteNoOpClickListener implements android.content.DialogInterface.OnClickListener {
    public BuyNowCompleteNoOpClickListener(BuyNowLeadCompleteFragment buyNowLeadCompleteFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}

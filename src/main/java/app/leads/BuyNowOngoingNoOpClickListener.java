/*
 * Dialog button handler with an empty onClick. It stores nothing and ignores both the dialog and
 * the button index.
 */
package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;

public class BuyNowOngoingNoOpClickListener implements android.content.DialogInterface.OnClickListener {
    public BuyNowOngoingNoOpClickListener(BuyNowLeadOngoingFragment buyNowLeadOngoingFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}

/*
 * Dialog button handler that dismisses the dialog that was clicked, whatever the button index i.
 */
package app.partner.settlement;

import android.content.DialogInterface;

import com.app.nebby_user.drawer.partner_register.settlement.SettlementActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public DismissClickListener(SettlementActivity activity) {
    }
}

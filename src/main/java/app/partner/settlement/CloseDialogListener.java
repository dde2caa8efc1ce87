/*
 * Click handler that dismisses the settlement screen's credit dialog; creditDialog must already be
 * set on the activity when the click arrives.
 */
package app.partner.settlement;

import android.view.View;

import com.app.nebby_user.drawer.partner_register.settlement.SettlementActivity;

public class CloseDialogListener implements View.OnClickListener {
    public final SettlementActivity activity;

    @Override
    public void onClick(View v) {
        activity.creditDialog.dismiss();
    }

    public CloseDialogListener(SettlementActivity activity) {
        this.activity = activity;

    }

}

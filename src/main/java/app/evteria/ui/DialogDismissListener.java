/*
 * Acts like DialogCloseListener: a click dismisses the dialog, then finishes the activity.
 * BidResponseCallback sets it on the success popup's OK button.
 */
package app.evteria.ui;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.EvteRia.Instant_Bid_Activity;

public class DialogDismissListener implements View.OnClickListener {

    public final Instant_Bid_Activity activity;
    public final Dialog dialog;

    public DialogDismissListener(Instant_Bid_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}

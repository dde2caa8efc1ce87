/*
 * Click listener that dismisses the given dialog and then finishes the given Instant_Bid_Activity,
 * closing the screen with the popup. BidResponseCallback sets it on the success popup's close
 * icon.
 */
package app.evteria.ui;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.EvteRia.Instant_Bid_Activity;

public class DialogCloseListener implements View.OnClickListener {

    public final Instant_Bid_Activity activity;
    public final Dialog dialog;

    public DialogCloseListener(Instant_Bid_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}

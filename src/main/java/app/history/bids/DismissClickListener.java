/*
 * Dismisses the dialog it was built with when the view is clicked; the fragment argument is not
 * stored.
 */
package app.history.bids;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.drawer.history.FinderCompleteHistoryFragment;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(FinderCompleteHistoryFragment fragment, Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

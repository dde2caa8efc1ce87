/*
 * Closes the PopupActivityNew it holds when its dialog button is clicked; the dialog and button
 * index are ignored.
 */
package com.app.nebby_user.category.popup;

import android.content.DialogInterface;

public final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    public final PopupActivityNew activity;

    public DiscardConfirmListener(PopupActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every click ends the whole activity, not only the dialog.
        this.activity.finish();
    }
}

package com.app.nebby_user.category.popup;

import android.content.DialogInterface;

/**
 * Handles "Yes" in the discard dialog by finishing the popup activity.
 */
public final class PopupActivityNew$alertExit$1 implements DialogInterface.OnClickListener {
    public final PopupActivityNew this$0;

    public PopupActivityNew$alertExit$1(PopupActivityNew popupActivityNew) {
        this.this$0 = popupActivityNew;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.this$0.finish();
    }
}

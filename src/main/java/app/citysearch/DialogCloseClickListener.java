/*
 * Dismisses the given dialog on click and does nothing when it is null. The activity argument is
 * not kept.
 */
package app.citysearch;

import android.app.Dialog;
import android.view.View;

import com.app.nebby_user.home.HomeActivity;

public class DialogCloseClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseClickListener(HomeActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) dialog.dismiss();
    }
}

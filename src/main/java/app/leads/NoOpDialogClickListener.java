package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.ReceiveNotificationFragment;

/**
 * No-op (no operation) dialog button listener
 */
public class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(ReceiveNotificationFragment fragment) {
    }

    /**
     * Takes no action for any button; both the dialog and which are ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally empty - no operation
    }
}

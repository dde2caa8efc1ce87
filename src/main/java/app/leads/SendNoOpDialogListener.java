package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.SendNotificationFragment;

/**
 * No-op dialog button listener for send notification
 */
public class SendNoOpDialogListener implements DialogInterface.OnClickListener {

    public SendNoOpDialogListener(SendNotificationFragment fragment) {
    }

    /**
     * Every button press is ignored; nothing about the dialog or the fragment changes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally empty - no operation
    }
}

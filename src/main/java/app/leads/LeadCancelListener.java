package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.LeadOngoingFragment;

/**
 * Dialog button handler that does nothing and does not keep the fragment.
 */
public class LeadCancelListener
        implements DialogInterface.OnClickListener {

    public LeadCancelListener(LeadOngoingFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dialog button handler with an empty onClick. It stores nothing and ignores the dialog and the
 * button index.
 */
package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.LeadCompleteFragment;

public class LeadCompleteNoOpClickListener implements android.content.DialogInterface.OnClickListener {
    public LeadCompleteNoOpClickListener(LeadCompleteFragment leadCompleteFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}

/*
 * Dialog button handler that dismisses whichever dialog delivered the click, whatever the button
 * index. It holds no state.
 */
package app.leads;

import android.content.DialogInterface;

import com.app.nebby_user.fragment.LeadCompleteFragment;

public class LeadCompleteDismissClickListener implements android.content.DialogInterface.OnClickListener {
    public LeadCompleteDismissClickListener(LeadCompleteFragment leadCompleteFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

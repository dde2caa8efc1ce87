/*
 * Dialog button handler that shows the fragment's loading view and asks its bid presenter to
 * complete the job for the stored query. It sends the current user's token and id, so a signed-in
 * user is expected.
 */
package app.leads;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;
import com.app.nebby_user.modal.User;

public class BuyNowConfirmListener
        implements DialogInterface.OnClickListener {

    public final BuyNowLeadOngoingFragment fragment;
    public final String query;

    public BuyNowConfirmListener(BuyNowLeadOngoingFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        User user = User.getUser();
        fragment.bidPresenter.completeJob(user.token, user.id, query);
    }
}

/*
 * Submit button of the buy-now ongoing-lead cancel dialog. It checks that a description was typed
 * and a reason chosen, then fills the shared Success object with the user, bid, reason and
 * description. It logs the rejection to three analytics services and sends cancelBid through the
 * fragment's BidSubmitPresenter. BidCancelCallback handles the answer.
 */
package app.leads;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.fragment.BuyNowLeadOngoingFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;

import com.flurry.android.FlurryAgent;
import app.cart.AppUtils;
import app.network.callbacks.BidCancelCallback;
import app.network.callbacks.BidSubmitPresenter;
import app.support.util.CommonUtils;

public class BuyNowOngoingCancelSubmitListener implements View.OnClickListener {
    public final Bids bids;
    public final BuyNowLeadOngoingFragment fragment;
    public final RelativeLayout layout;
    public final Success success;
    public final EditText descriptionInput;

    public BuyNowOngoingCancelSubmitListener(BuyNowLeadOngoingFragment fr,
                                       EditText ed,
                                       RelativeLayout lay,
                                       Success su, Bids b
    ) {
        this.fragment = fr;
        this.descriptionInput = ed;
        this.layout = lay;
        this.success = su;
        this.bids = b;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isTextBlank(descriptionInput)) {
            Toast.makeText(fragment.getActivity(), "Please describe", Toast.LENGTH_SHORT).show();
            return;
        }
        String string = descriptionInput.getText().toString();
        // The reason picked in the dialog helper overwrites lastMessage. Without a helper, the
        // fragment's earlier lastMessage is used, and a null or empty reason stops here with a
        // prompt.
        if (fragment.bidDialogHelper != null) {
            fragment.lastMessage = fragment.bidDialogHelper.selectedReason;
        }
        if (fragment.lastMessage == null || fragment.lastMessage.isEmpty()) {
            AppUtils.showToast(this.fragment.requireContext(), null, "Please choose the reason");
            return;
        }
        // Both loading overlays are shown before the request goes out. This method does not hide
        // them again.
        layout.setVisibility(View.VISIBLE);
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        success.userId = User.getUser().id;
        success.bidId = bids.getBidId();
        if (fragment.lastMessage != null)
            success.cnclRsn = fragment.lastMessage;
        success.cnclDesc = string;
        BmApplication application = BmApplication.getInstance();
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70,
                CommonUtils.createAppParamMap(application, "type", "Services"), "version");
        // The same event name goes to the app's event tracker, to Firebase Analytics with the
        // bundle, and to Flurry as a timed event.
        application.eventTracker.logEvent("LeadBuyNowRjctEvnt");
        application.firebaseAnalytics.logEvent("LeadBuyNowRjctEvnt", bundle);
        FlurryAgent.logEvent("LeadBuyNowRjctEvnt", true);
        BidSubmitPresenter presenter = fragment.bidPresenter;
        String token = User.getUser().token;
        // The request uses the presenter's API service and the current user's token. The response
        // goes to a BidCancelCallback built on the same presenter.
        presenter.api.getApiService().cancelBid(token, success)
                .enqueue(new BidCancelCallback(presenter));
    }
}

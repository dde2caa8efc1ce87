/*
 * When the pay button is pressed, builds a Success payment record from PaymentActivity's fields
 * and hands it to the activity's payment presenter. The activity's fromBidding field picks the
 * route: null sends the record through payPromo, and any other value sends it through acceptBid.
 * Both routes mark the record Paid and use the constructor amount as both net amount and
 * bmCredits.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.PaymentActivity;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;

public class PaymentConfirmListener implements View.OnClickListener {

    public final PaymentActivity activity;
    public final double amount;

    public PaymentConfirmListener(PaymentActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        String fromBidding = activity.fromBidding;
        // The loading layout is shown before the record is built, and nothing here hides it again.
        activity.layoutLoading.setVisibility(View.VISIBLE);
        Success success = new Success();
        if (fromBidding == null) {
            success.userId = User.getUser().getId();
            success.setSrvcReqId(activity.srvcReqId);
            success.setNetAmount(amount);
            success.setPaySts("Paid");
            success.bmCredits = amount;

            success.setCgst(activity.cgst);
            success.setIgst(activity.igst);
            // A null or empty promo code leaves promoCode unset instead of sending an empty
            // string.
            if (activity.promoCode != null && !activity.promoCode.isEmpty()) {
                success.promoCode = activity.promoCode;
            }
            // discount and rfrlCredits are strings. A null value makes parseDouble throw
            // NullPointerException, and text that is not a number makes it throw
            // NumberFormatException, so both must hold numbers before the click.
            success.setDiscount(Double.parseDouble(activity.discount));
            success.setRfrlCrdtsUsable(Double.parseDouble(activity.rfrlCredits));
            success.cnvyncChrg = activity.conveyanceCharges;
            success.credits = activity.credits;
            success.promoCredits = activity.promoCredits;
            // Only the promo route sends the labels.
            success.setLbl(activity.labels);
            success.paymentSrc = activity.paymentSrc;
            String.valueOf(success);
            activity.paymentPresenter.payPromo(User.getUser().getToken(), success);
        } else {
            success.userId = User.getUser().getId();
            success.setSrvcReqId(activity.srvcReqId);
            success.setNetAmount(amount);
            success.setPaySts("Paid");
            success.bmCredits = amount;
            success.setCgst(activity.cgst);
            success.setIgst(activity.igst);
            // Only the bidding route carries bidId, and it sets no labels.
            success.bidId = activity.bidId;
            success.promoCredits = activity.promoCredits;
            success.credits = activity.credits;
            if (activity.promoCode != null && !activity.promoCode.isEmpty()) {
                success.promoCode = activity.promoCode;
            }
            success.setDiscount(Double.parseDouble(activity.discount));
            success.setRfrlCrdtsUsable(Double.parseDouble(activity.rfrlCredits));
            success.cnvyncChrg = activity.conveyanceCharges;
            success.paymentSrc = activity.paymentSrc;
            String.valueOf(success);
            activity.paymentPresenter.acceptBid(User.getUser().getToken(), success);
        }
    }
}

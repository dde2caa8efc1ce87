/*
 * Starts a credit order for the fare given at construction when pressed. It builds a
 * SrvcOrderRequest with the fare, the activity's service request id and the user id, then shows
 * the loading layout. createCreditOrder is then enqueued, and OrderCallback receives the
 * activity's presenter.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.PaymentActivity;
import com.app.nebby_user.modal.SrvcOrderRequest;
import com.app.nebby_user.modal.User;

import app.network.callbacks.PaymentOrderPresenter;
import app.network.callbacks.OrderCallback;

public class ServiceOrderClickListener implements View.OnClickListener {

    public final double fare;
    public final PaymentActivity activity;

    public ServiceOrderClickListener(PaymentActivity activity, double fare) {
        this.activity = activity;
        this.fare = fare;
    }

    @Override
    public void onClick(View v) {
        SrvcOrderRequest request = new SrvcOrderRequest();
        request.fare = fare;
        // Copied onto the activity, so the screen holds the same amount that is sent.
        activity.paidAmount = request.fare;
        request.srvcReqId = activity.srvcReqId;
        // User.getUser() must be non-null, because its id and token are read without a check.
        request.userId = User.getUser().getId();
        activity.layoutLoading.setVisibility(View.VISIBLE);
        PaymentOrderPresenter paymentPresenter = activity.paymentPresenter;
        String token = User.getUser().getToken();
        paymentPresenter.api.getUserApi().createCreditOrder(token, request)
                .enqueue(new OrderCallback(paymentPresenter));
    }
}

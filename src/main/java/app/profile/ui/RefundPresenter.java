/*
 * Sends the initiate-refund request for a user and passes the raw outcome to a RefundView: the
 * Throwable on failure, the Response otherwise, including error statuses.
 */
package app.profile.ui;

import com.app.nebby_user.modal.CustomerRefundModal;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RefundPresenter {
    public final ApiProvider api;
    public final RefundView view;

    /**
     * Returns at once; the view given to the constructor is called from Retrofit's callback when
     * the request completes.
     */
    public final void fetchRefund(String token, String userId) {
        api.getUserApi()
                .initiateRefund(token, userId)
                .enqueue(
                        new Callback<CustomerRefundModal>() {

                            @Override
                            public void onFailure(Call<CustomerRefundModal> call, Throwable t) {
                                view.showRefundError(t);
                            }

                            @Override
                            public void onResponse(
                                    Call<CustomerRefundModal> call, Response<CustomerRefundModal> response) {
                                view.showRefundResponse(response);
                            }
                        });
    }

    /**
     * Each presenter builds its own ApiProvider.
     */
    public RefundPresenter(RefundView refundview) {
        view = refundview;
        api = new ApiProvider();
    }
}

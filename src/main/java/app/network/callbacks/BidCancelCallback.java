/*
 * Retrofit callback for a cancel-bid request, enqueued by BuyNowOngoingCancelSubmitListener. Each
 * outcome calls one method on the presenter's view with the raw response or the throwable, and no
 * status check is made.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the reply to a cancel-bid request to the presenter's view.
 */
public class BidCancelCallback implements Callback<Success> {

    public final BidSubmitPresenter presenter;

    public BidCancelCallback(BidSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onBidStatusYError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onBidStatusD0(response);
    }
}

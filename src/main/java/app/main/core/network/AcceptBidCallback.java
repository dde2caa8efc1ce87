/*
 * Retrofit callback for a buy-now accept request. It keeps the presenter it was built with, and
 * each outcome calls one method on that presenter's view with the raw response or the throwable.
 */
package app.main.core.network;

import com.app.nebby_user.modal.Success;

import app.network.callbacks.BidSubmitPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the reply to a buy-now accept request to the presenter's view.
 */
public class AcceptBidCallback implements Callback<Success> {

    public final BidSubmitPresenter presenter;

    public AcceptBidCallback(BidSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onBidStatusUError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        // No status check is made here; any HTTP reply, error codes included, reaches
        // onBidStatusQ.
        presenter.view.onBidStatusQ(response);
    }
}

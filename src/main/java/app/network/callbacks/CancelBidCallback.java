/*
 * Retrofit callback holding a BidPresenter. Any reply, whatever its status, goes to onBidCancelled
 * on that presenter's view, and a network or conversion failure goes to onBidActionFailed.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of cancelling an accepted bid; passed to BidPresenter's view unchanged.
 */
public class CancelBidCallback implements Callback<Success> {
    public final BidPresenter presenter;

    public CancelBidCallback(BidPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onBidCancelled(response);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onBidActionFailed(t);
    }
}

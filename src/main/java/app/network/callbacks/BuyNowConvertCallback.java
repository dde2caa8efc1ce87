package app.network.callbacks;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of converting a bid request into a buy-now request; passed to HomePresenter's view
 * unchanged.
 */
public class BuyNowConvertCallback implements Callback<Success> {
    public final HomePresenter presenter;

    public BuyNowConvertCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        presenter.view.onStartConvert(response);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        presenter.view.onStartConvertFailure(t);
    }
}

/*
 * Forwards a ProviderUser reply to onProviderLoaded and a failure to onProviderError on the
 * MerchantPresenter's view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.ProviderUser;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ProviderCallback implements Callback<ProviderUser> {

    public final MerchantPresenter presenter;

    public ProviderCallback(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ProviderUser> call, Throwable t) {
        // MerchantPresenter.fetchMerchant also sends its failures to onProviderError, so provider
        // and merchant lookups report errors through the same method.
        presenter.view.onProviderError(t);
    }

    @Override
    public void onResponse(Call<ProviderUser> call, Response<ProviderUser> response) {
        presenter.view.onProviderLoaded(response);
    }
}

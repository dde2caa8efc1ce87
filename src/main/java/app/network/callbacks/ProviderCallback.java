package app.network.callbacks;

import com.app.nebby_user.modal.ProviderUser;

/**
 * Provider failures use onProviderError, the same method MerchantPresenter.fetchMerchant reports
 * its failures through.
 */
public class ProviderCallback implements u.d_2<ProviderUser> {

    public final MerchantPresenter presenter;

    public ProviderCallback(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<ProviderUser> call, Throwable t) {
        presenter.view.onProviderError(t);
    }

    @Override
    public void onResponse(u.b<ProviderUser> call, u.x<ProviderUser> response) {
        presenter.view.onProviderLoaded(response);
    }
}

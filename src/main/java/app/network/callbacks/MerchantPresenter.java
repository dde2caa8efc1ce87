package app.network.callbacks;

import app.api.callback.ProviderView;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.MrchntUser;

public class MerchantPresenter {
    public ProviderView view;
    public ApiProvider api;
    public MerchantPresenter(ProviderView view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * Loads one merchant by id; failures share onProviderError with ProviderCallback.
     */
    public void fetchMerchant(String token, String merchantId) {
        api.getUserApi().getMerchant(token, merchantId).H(new u.d_2<MrchntUser>() {
            @Override
            public void onFailure(u.b<MrchntUser> call, Throwable t) {
                view.onProviderError(t);
            }

            @Override
            public void onResponse(u.b<MrchntUser> call, u.x<MrchntUser> response) {
                view.onMerchantLoaded(response);
            }
        });
    }


}

/*
 * Loads a merchant profile asynchronously and passes the MrchntUser response, or the failure, to
 * the ProviderCallback view.
 */
package app.network.callbacks;

import app.network.api.ApiProvider;
import com.app.nebby_user.modal.MrchntUser;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class MerchantPresenter {
    public app.api.callback.ProviderCallback view;
    public ApiProvider api;
    public MerchantPresenter(app.api.callback.ProviderCallback view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * Both identifiers go unchanged to getMerchantProfile; onMerchantLoaded receives every HTTP
     * reply, including error statuses, and onProviderError receives only network or conversion
     * failures.
     */
    public void fetchMerchant(String token, String merchantId) {
        api.getUserApi().getMerchantProfile(token, merchantId).enqueue(new Callback<MrchntUser>() {
            @Override
            public void onFailure(Call<MrchntUser> call, Throwable t) {
                view.onProviderError(t);
            }

            @Override
            public void onResponse(Call<MrchntUser> call, Response<MrchntUser> response) {
                view.onMerchantLoaded(response);
            }
        });
    }


}

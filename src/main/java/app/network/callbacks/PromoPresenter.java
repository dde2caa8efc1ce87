/*
 * Fetches the promo list for a request and applies a chosen promo, both asynchronously, for one
 * PromoCallback view. The view and the ApiProvider are final and set once in the constructor. Each
 * reply goes to its own view method, while failures from both calls share promoError.
 */
package app.network.callbacks;

import androidx.annotation.NonNull;

import app.network.api.ApiProvider;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.promo.Promo;
import com.app.nebby_user.modal.promo.applyPromoRequest;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public final class PromoPresenter {
    public final app.api.callback.PromoCallback view;
    public final ApiProvider api;

    public PromoPresenter(@NonNull app.api.callback.PromoCallback popupView) {
        this.view = popupView;
        this.api = new ApiProvider();
    }

    /**
     * All four strings go unchanged to getPromoList; the Promo response, whatever its HTTP status,
     * goes to promoResponse.
     */
    public final void fetchPromo(@NonNull String token, @NonNull String id, @NonNull String reqId, @NonNull String bid) {
        this.api.getUserApi()
                .getPromoList(token, id, reqId, bid)
                .enqueue(new Callback<Promo>() {
                    @Override
                    public void onResponse(Call<Promo> call, Response<Promo> response) {
                        view.promoResponse(response);
                    }

                    @Override
                    public void onFailure(Call<Promo> call, Throwable t) {
                        view.promoError(t);
                    }
                });
    }

    public final void applyPromo(@NonNull String token, @NonNull applyPromoRequest request) {
        this.api.getUserApi()
                .applyPromo(token, request)
                .enqueue(new Callback<Success>() {
                    // Because both calls share promoError, the view cannot tell from the callback
                    // alone whether listing or applying failed.
                    @Override
                    public void onFailure(Call<Success> call, Throwable t) {
                        view.promoError(t);
                    }

                    @Override
                    public void onResponse(Call<Success> call, Response<Success> response) {
                        view.applyPromoResponse(response);
                    }
                });
    }
}

package app.network.callbacks;

import androidx.annotation.NonNull;

import app.api.callback.PromoView;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.promo.Promo;
import com.app.nebby_user.modal.promo.applyPromoRequest;

public final class PromoPresenter {
    public final PromoView view;
    public final ApiProvider api;

    /**
     * view and api are final and set once here; the view must not be null.
     */
    public PromoPresenter(@NonNull PromoView popupView) {
        this.view = popupView;
        this.api = new ApiProvider();
    }

    /**
     * All four arguments are passed unchanged to getPromo; the response goes to promoResponse and
     * any failure to promoError.
     */
    public final void fetchPromo(@NonNull String token, @NonNull String id, @NonNull String reqId, @NonNull String bid) {
        this.api.getUserApi()
                .getPromo(token, id, reqId, bid)
                .H(new u.d_2<Promo>() {
                    @Override
                    public void onResponse(u.b<Promo> call, u.x<Promo> response) {
                        view.promoResponse(response);
                    }

                    @Override
                    public void onFailure(u.b<Promo> call, Throwable t) {
                        view.promoError(t);
                    }
                });
    }

    /**
     * Failures share promoError with fetchPromo, so the view receives fetch and apply failures
     * through one method; successes go to applyPromoResponse.
     */
    public final void applyPromo(@NonNull String token, @NonNull applyPromoRequest request) {
        this.api.getUserApi()
                .applyPromo(token, request)
                .H(new u.d_2<Success>() {
                    @Override
                    public void onFailure(u.b<Success> call, Throwable t) {
                        view.promoError(t);
                    }

                    @Override
                    public void onResponse(u.b<Success> call, u.x<Success> response) {
                        view.applyPromoResponse(response);
                    }
                });
    }
}

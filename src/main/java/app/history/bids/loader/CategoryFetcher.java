package app.history.bids.loader;

import com.app.nebby_user.modal.Category;

import app.bidding.callback.BidRequestCallback;
import app.network.api.ApiProvider;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Both handler and apiClient must be set before fetchCategories is called. Both are dereferenced
 * without a fallback.
 */
public final class CategoryFetcher {
    public BidRequestCallback handler;
    public ApiProvider apiClient;

    public final void fetchCategories(String token, String servicerId, String servicerLongitude) {

        ApiProvider client = this.apiClient;
        e.d(client);
        b<Category> call = client.getUserApi().getCategories(token, servicerId, servicerLongitude);
        call.H(new d_2<Category>() {
            @Override
            public void onResponse(b<Category> call, x<Category> response) {
                e.f(call, "call");
                e.f(response, "response");
                // The handler is read when the result arrives, so it must still be set then. The
                // raw response is forwarded unchecked.
                BidRequestCallback callback = CategoryFetcher.this.handler;
                e.d(callback);
                callback.onCategoriesLoaded(response);
            }

            @Override
            public void onFailure(b<Category> call, Throwable t) {
                e.f(call, "call");
                e.f(t, "t");
                BidRequestCallback callback = CategoryFetcher.this.handler;
                e.d(callback);
                callback.onCategoriesError(t);
            }
        });
    }
}

/*
 * Requests request history from the user API as a Category and passes the response or the failure
 * to handler.
 */
package app.history.bids.loader;

import com.app.nebby_user.modal.Category;

import app.bidding.callback.BidRequestCallback;
import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryFetcher {
    /**
     * Neither field is assigned in this class, so both must be set before fetchCategories is
     * called.
     */
    public BidRequestCallback handler;
    public ApiProvider apiClient;

    public final void fetchCategories(String token, String servicerId, String servicerLongitude) {

        ApiProvider client = this.apiClient;
        Call<Category> call = client.getUserApi().getRequestHistory(token, servicerId, servicerLongitude);
        call.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // handler is read when the result arrives, not when the request is sent.
                BidRequestCallback callback = CategoryFetcher.this.handler;
                callback.onCategoriesLoaded(response);
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                BidRequestCallback callback = CategoryFetcher.this.handler;
                callback.onCategoriesError(t);
            }
        });
    }
}

/*
 * Presenter that loads a category subtree and saves instant-bid prices through ApiProvider's user
 * API, both as asynchronous Retrofit calls. Results go to an Instant_Bid_Activity obtained by
 * casting the stored EvteRiaView, so the presenter must be built with that activity. A successful
 * tree load puts the tree's childTree into the adapter and marks it expanded. Failures hide the
 * loader and show a toast for known network errors. The price save hands its result to
 * BidResponseCallback.
 */
package app.evteria.ui;

import android.view.View;

import app.cart.AppUtils;
import app.network.api.ApiProvider;
import com.app.nebby_user.EvteRia.Instant_Bid_Activity;
import com.app.nebby_user.modal.AddBidPriceModal;
import com.app.nebby_user.modal.LastLevelCatModal;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InstantCatPresenter {

    /**
     * Each presenter creates its own ApiProvider, and both requests below go through it.
     */
    public final ApiProvider apiService;

    /**
     * Held as EvteRiaView but always cast to Instant_Bid_Activity in the callbacks.
     */
    public final EvteRiaView view;

    public InstantCatPresenter(final EvteRiaView instCatView) {
        this.view = instCatView;
        this.apiService = new ApiProvider();
    }

    /**
     * All arguments go unchanged to getCategoryTree. The reply updates the activity's adapter
     * rather than returning a value.
     */
    public final void loadChildCategories(String token, String id, String ctgryType, boolean flag, String city) {
        apiService.getUserApi().getCategoryTree(token, id, ctgryType, flag, city).enqueue(new Callback<LastLevelCatModal>() {


            @Override
            public void onResponse(Call<LastLevelCatModal> call, Response<LastLevelCatModal> response) {
                final Instant_Bid_Activity view = (Instant_Bid_Activity) InstantCatPresenter.this.view;
                // The loader is hidden on every reply, even with a null body or a non-200 code. In
                // those cases the list is left as it was.
                view.loader.setVisibility(View.GONE);

                final LastLevelCatModal modal = response.body();
                // Needs both a non-null body and body responseCode 200. A null ctgryTree also
                // leaves the adapter untouched.
                if (modal != null && modal.getResponseCode() == 200) {
                    if (response.body().getCtgryTree() != null) {
                        // Replaces the adapter's list with childTree as given, even if null, then
                        // redraws every row in expanded mode.
                        view.adapter.categories = response.body().getCtgryTree().childTree;
                        view.adapter.expanded = true;
                        view.adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<LastLevelCatModal> call, Throwable t) {
                final Instant_Bid_Activity view = (Instant_Bid_Activity) InstantCatPresenter.this.view;
                view.loader.setVisibility(View.GONE);
                String errorMessage = "Failed to connect server ";
                // Unlike BidResponseCallback, fatal starts false. A Throwable that is none of the
                // three network types hides the loader but shows no toast.
                boolean fatal = false;

                // With no internet, istBdLyt is hidden and the error layout lyt is shown with the
                // no-internet strings and image, while errorImage is hidden.
                if (t instanceof UnknownHostException) {
                    errorMessage = "No Internet Connection";
                    fatal = true;
                    view.istBdLyt.setVisibility(View.GONE);
                    view.lyt.setVisibility(View.VISIBLE);
                    view.errorImage.setVisibility(View.GONE);
                    view.errorText.setText(R.string.noIntConnection);
                    view.errDesc.setText(R.string.noInternetConnection);
                    view.errorDescImage.setImageResource(R.drawable.no_internet_connection);
                } else if (t instanceof SocketTimeoutException) {
                    errorMessage = "Server is not responding. Please try again";
                    fatal = true;
                } else if (t instanceof ConnectException) {
                    errorMessage = "Failed to connect server ";
                    fatal = true;
                }

                if (fatal)
                    AppUtils.showToast(view, null, errorMessage);
            }
        });
    }
    /**
     * Saves the instant-bid prices; the result reaches the activity through BidResponseCallback.
     */
    public final void deleteAddBidPrice(String token, AddBidPriceModal request) {
        // A new BidResponseCallback per call, given this presenter so it can reach the view.
        apiService.getUserApi().addBidPrice(token, request).enqueue(new BidResponseCallback(this));
    }
}

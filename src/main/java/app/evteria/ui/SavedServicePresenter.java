/*
 * Loads the user's saved services for Instant_Bid_Cat_list_Activity and fills its banner, service
 * list and error layout from the reply. The stored EvteRiaView is cast to that activity in both
 * callbacks, so the presenter must be built with it. A body code of 200 loads the banner through
 * Picasso and shows the list, or a bare error layout when no list came back. Codes 404 and 500
 * show matching error images and text, and any other code shows the bare layout. Network failures
 * follow the same toast scheme as InstantCatPresenter.
 */
package app.evteria.ui;

import android.view.View;

import app.cart.AppUtils;
import app.network.api.ApiProvider;
import com.app.nebby_user.EvteRia.Instant_Bid_Cat_list_Activity;
import com.app.nebby_user.modal.SavedServiceList;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SavedServicePresenter {

    /**
     * Created per presenter; used only for the saved-service request.
     */
    public final ApiProvider apiService;

    /**
     * Held as EvteRiaView but always cast to Instant_Bid_Cat_list_Activity in the callbacks.
     */
    public final EvteRiaView view;

    public SavedServicePresenter(final EvteRiaView evteRiaView) {
        this.view = evteRiaView;
        this.apiService = new ApiProvider();
    }

    /**
     * Asynchronous. The loader is hidden in every callback path, and the results only change the
     * activity's views.
     */
    public final void loadSavedServices(String token, String userId) {
        apiService.getUserApi().getSavedServiceList(token, userId)
                .enqueue(new Callback<SavedServiceList>() {
                    @Override
                    public void onResponse(Call<SavedServiceList> call, Response<SavedServiceList> response) {
                        // The cast throws ClassCastException if the presenter was built with
                        // another EvteRiaView.
                        final Instant_Bid_Cat_list_Activity view = (Instant_Bid_Cat_list_Activity) SavedServicePresenter.this.view;
                        view.loader.setVisibility(View.GONE);

                        final SavedServiceList modal = response.body();
                        // A null body, which Retrofit gives for non-2xx HTTP replies, falls
                        // through with only the loader hidden. No error layout or toast appears.
                        if (modal != null) {
                            if (response.body().getResponseCode() == 200) {

                                // The banner request is skipped when the URL is null. The
                                // placeholder shows while loading, and a failed load ends on
                                // no_image_placeholder through ImageLoadCallback.
                                if (response.body().getAutoBidBnrUrl() != null) {
                                    RequestCreator imageRequest = Picasso.get().load(response.body().getAutoBidBnrUrl());
                                    imageRequest.placeholder(R.drawable.placeholder);
                                    imageRequest.into(view.bannerImage, new ImageLoadCallback(view));
                                }

                                // A null dataLst shows lyt with its image, title, description and
                                // retry button hidden. istBdLyt and errorDescImage are left as
                                // they were.
                                if (response.body().getDataLst() == null) {
                                    view.lyt.setVisibility(View.VISIBLE); //no service found
                                    view.errorImage.setVisibility(View.GONE);
                                    view.errorText.setVisibility(View.GONE);
                                    view.errorDescription.setVisibility(View.GONE);
                                    view.btnRetry.setVisibility(View.GONE);

                                    return;
                                } else {
                                    // A non-null list, even an empty one, hides lyt and shows
                                    // istBdLyt. An empty list therefore gives a visible list with
                                    // zero rows.
                                    view.lyt.setVisibility(View.GONE);
                                    view.istBdLyt.setVisibility(View.VISIBLE);

                                    // The adapter's items are replaced, not merged, then every row
                                    // is redrawn.
                                    view.catAdapter.items = response.body().getDataLst();
                                    view.catAdapter.notifyDataSetChanged();
                                }
                            } else if (response.body().getResponseCode() == 404) {
                                view.lyt.setVisibility(View.VISIBLE);
                                view.errorImage.setImageResource(R.drawable.ic_404_icon);
                                view.errorText.setText(R.string.PagenotFoundtxt);
                                view.errorDescription.setText(R.string.pagentfound_desc);
                                view.errorDescImage.setImageResource(R.drawable.page_not_found);
                                view.istBdLyt.setVisibility(View.GONE);

                            } else if (response.body().getResponseCode() == 500) {
                                view.lyt.setVisibility(View.VISIBLE);
                                view.errorImage.setImageResource(R.drawable.ic_500_icon);
                                view.errorText.setText(R.string.Intservererrortxt);
                                view.errorDescription.setText(R.string.internal_server_desc);
                                view.errorDescImage.setImageResource(R.drawable.ic_server_error);
                                view.istBdLyt.setVisibility(View.GONE);
                            } else {
                                // Any other code, e.g. 401, shows lyt with its image, texts and
                                // retry hidden, as in the null-list case. istBdLyt is left as it
                                // was.
                                view.lyt.setVisibility(View.VISIBLE);
                                view.errorImage.setVisibility(View.GONE);
                                view.errorText.setVisibility(View.GONE);
                                view.errorDescription.setVisibility(View.GONE);
                                view.btnRetry.setVisibility(View.GONE);

                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SavedServiceList> call, Throwable t) {
                        final Instant_Bid_Cat_list_Activity view = (Instant_Bid_Cat_list_Activity) SavedServicePresenter.this.view;
                        t.getMessage();
                        view.loader.setVisibility(View.GONE);
                        String errorMessage = "Failed to connect server ";
                        // fatal starts false, so a Throwable other than the three network types
                        // only hides the loader.
                        boolean fatal = false;

                        // With no internet, the list is hidden and lyt shows the no-internet
                        // strings and image. Here the description goes to errorDescription, not
                        // errDesc.
                        if (t instanceof UnknownHostException) {
                            errorMessage = "No Internet Connection";
                            fatal = true;
                            view.istBdLyt.setVisibility(View.GONE);
                            view.lyt.setVisibility(View.VISIBLE);
                            view.errorImage.setVisibility(View.GONE);
                            view.errorText.setText(R.string.noIntConnection);
                            view.errorDescription.setText(R.string.noInternetConnection);
                            view.errorDescImage.setImageResource(R.drawable.no_internet_connection);
                        } else if (t instanceof SocketTimeoutException) {
                            errorMessage = "Server is not responding. Please try again";
                            fatal = true;
                        } else if (t instanceof ConnectException) {
                            errorMessage = "Failed to connect server ";
                            fatal = true;
                        }

                        // Shown for the three recognised network failures only, with the message
                        // chosen above.
                        if (fatal)
                            AppUtils.showToast(view, null, errorMessage);
                    }
                });
    }
}

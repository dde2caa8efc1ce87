/*
 * Runs the cart-summary network calls for a SummaryView. Each method enqueues an asynchronous
 * Retrofit request on the user API and returns at once. Later, a failure is sent to one of the
 * view's Error methods, and any HTTP reply, successful or not, to the matching Response method.
 * The presenter keeps no per-request state, so several requests can be in flight at once and
 * replies arrive in network order. The view must check the status code and body itself.
 */
package com.app.nebby_user.category;

import app.network.api.ApiProvider;

import com.app.nebby_user.category.modal.addCategory1;
import com.app.nebby_user.category.modal.addPackage;
import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.category.pkg.RemovePkgModalRequest;
import com.app.nebby_user.modal.removeCategoryModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SummaryPresenter {
    public final SummaryView summaryView;
    public final ApiProvider nebbyService;

    public SummaryPresenter(SummaryView summaryView) {
        this.summaryView = summaryView;
        // Each presenter builds its own ApiProvider, and every request below goes through its
        // getUserApi().
        this.nebbyService = new ApiProvider();
    }

    /**
     * Fetches the cart summary for the given id. The Response is passed to summaryResponse without
     * being checked, so a non-success code or a null body reaches the view as it is.
     */
    public final void getSummary(String token, String  id) {
        nebbyService.getUserApi().getCartSummary(token, id).enqueue(new Callback<SummaryResponse>() {
            @Override
            public void onFailure(Call<SummaryResponse> call, Throwable t) {
                summaryView.summaryError(t);
            }

            @Override
            public void onResponse(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                summaryView.summaryResponse(response);
            }
        });
    }

    /**
     * Sends removeObj to the cart-removal endpoint and reports through removeCategoryResponse or
     * removeCategoryError.
     */
    public final void removeSummaryCategory(String token, removeCategoryModal removeObj) {
        nebbyService.getUserApi().removeFromCart(token, removeObj).enqueue(new Callback<removeCategory>() {
            @Override
            public void onFailure(Call<removeCategory> call, Throwable t) {
                summaryView.removeCategoryError(t);
            }

            @Override
            public void onResponse(Call<removeCategory> call, Response<removeCategory> response) {
                summaryView.removeCategoryResponse(response);
            }
        });
    }

    /**
     * Adds one category to the cart; the reply goes to addCategoryResponse with position 0.
     */
    public final void addCatgry(String token, addCategory1 request) {
        // The callback keeps a reference to this presenter and reads summaryView from it only when
        // the reply comes back.
        nebbyService.getUserApi().addToCart(token, request).enqueue(new SummaryCategoryAddCallback(this, 0));
    }

    /**
     * Adds one package to the cart; the reply goes to addCategoryResponse like addCatgry.
     */
    public final void addPackage(String token, addPackage request) {
        // The reply is typed as categoryResponseModal, the same type as for a category add, which
        // lets it share the view's add methods.
        nebbyService.getUserApi().addPackageToCart(token, request).enqueue(new SummaryPackageAddCallback(this, 0));
    }

    /**
     * Asks for the package's option list; the reply goes to removePackageResponse with pkgImgUrl.
     */
    public final void removePackage(String token, RemovePkgModalRequest request, String pkgImgUrl) {
        // pkgImgUrl is not part of the request; only the callback carries it.
        nebbyService.getUserApi().getCartPackageList(token, request).enqueue(new SummaryPackageRemoveCallback(this, pkgImgUrl));
    }

}

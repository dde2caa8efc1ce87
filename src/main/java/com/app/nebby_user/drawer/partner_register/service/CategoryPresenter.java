/*
 * Issues four user-API calls for a category screen and routes each result to its own pair of
 * CategoryView callbacks, one for a response and one for a failure. Each call runs asynchronously
 * through Retrofit's enqueue, so results arrive later. When several calls are in flight, they can
 * arrive in any order.
 */
package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.Success;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryPresenter {

    private CategoryView categoryView;
    private ApiProvider nebbyService;

    /**
     * nebbyService starts out null, so each presenter builds its own ApiProvider.
     */
    public CategoryPresenter(CategoryView categoryView) {
        this.categoryView = categoryView;
        if (nebbyService == null)
            nebbyService = new ApiProvider();
    }

    /**
     * Sends ctgryId and addonSrvcId to the blockListing endpoint; the reply goes to
     * onSuccessResponse and a transport failure goes to onDeleteError.
     */
    public void submitCategory(String token, String ctgryId,String addonSrvcId) {
        Call<Success> callback = nebbyService.getUserApi().blockListing(token, ctgryId,addonSrvcId
        );
        callback.enqueue(new Callback<Success>() {
            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onDeleteError(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onSuccessResponse(response);
            }
        });
    }

    /**
     * Requests one page of level-2 categories filtered by serviceId, serviceMode and searchText,
     * passing pageNumber and contentPerPage through unchanged. Results go to onCategoryLoaded, and
     * failures go to onCategoryError.
     */
    public void loadCategories(String token, String ctgryTp, boolean fetchParent,
                               String serviceId, String serviceMode, int pageNumber,
                               int contentPerPage, String searchText) {
        Call<Category> callback = nebbyService.getUserApi().getLevel2Categories(token, ctgryTp, fetchParent, serviceId, serviceMode,
                pageNumber, contentPerPage,searchText);
        callback.enqueue(new Callback<Category>() {
            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onCategoryError(t);
            }

            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onCategoryLoaded(response);

            }
        });
    }

    /**
     * Loads the service list for srvcId and reports to onServiceLoaded or onServiceError.
     */
    public void getCategory(String token, String srvcId) {
        Call<Service> callback = nebbyService.getUserApi().getServiceList(token,srvcId);
        callback.enqueue(new Callback<Service>() {
            @Override
            public void onFailure(Call<Service> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onServiceError(t);
            }

            @Override
            public void onResponse(Call<Service> call, Response<Service> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onServiceLoaded(response);

            }
        });
    }

    /**
     * Sends the same request as loadCategories, but results go to onCategoryUpdated and failures
     * to onSubmitError, so the view can handle this reply apart from an ordinary page load.
     */
    public void fetchCategory(String token, String ctgryTp, boolean fetchParent,
                              String serviceId, String serviceMode, int pageNumber,
                              int contentPerPage, String searchText) {
        Call<Category> callback = nebbyService.getUserApi().getLevel2Categories(token, ctgryTp, fetchParent, serviceId, serviceMode,
                pageNumber, contentPerPage,searchText);
        callback.enqueue(new Callback<Category>() {
            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onSubmitError(t);
            }

            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onCategoryUpdated(response);

            }
        });
    }

    /**
     * Static accessor that the anonymous callbacks use to reach the view held by the given
     * presenter.
     */
    private static CategoryView getView(CategoryPresenter categoryListPresenter) {
        return categoryListPresenter.categoryView;
    }

}

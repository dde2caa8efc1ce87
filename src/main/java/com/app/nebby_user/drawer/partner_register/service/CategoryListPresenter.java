/*
 * Fetches the child categories of one parent through ApiProvider's user API and hands the Retrofit
 * response or failure back to a CategoryListView.
 */
package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.Category;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListPresenter {


    private CategoryListView categoryView;
    private ApiProvider nebbyService;

    /**
     * The field is always null at this point, so each presenter creates its own ApiProvider.
     */
    public CategoryListPresenter(CategoryListView categoryView) {
        this.categoryView = categoryView;
        if (nebbyService == null)
            nebbyService = new ApiProvider();
    }
    public void loadCategories(String token,String ctgryTp,String parentCtgryId,String serviceAvalblTp) {
        Call<Category> callback = nebbyService.getUserApi().getChildCategories(token, ctgryTp, parentCtgryId, serviceAvalblTp
                );
        // onResponse fires for any HTTP status, so the view must check the body; onFailure covers
        // network and parsing errors.
        callback.enqueue(new Callback<Category>() {
            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                CategoryListPresenter.getView(CategoryListPresenter.this).showError(t);
            }

            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                CategoryListPresenter.getView(CategoryListPresenter.this).showCategories(response);
            }
        });
    }

    private static CategoryListView getView(CategoryListPresenter categoryListPresenter) {
        return categoryListPresenter.categoryView;
    }

}

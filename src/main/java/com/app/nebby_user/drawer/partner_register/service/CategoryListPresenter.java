package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.Category;

import app.network.api.ApiProvider;

import u.b;
import u.d_2;
import u.x;

/**
 * Fetches the subcategories of one parent. Any reply goes to showCategories and a failed call goes
 * to showError.
 */
public class CategoryListPresenter {


    private CategoryListView categoryView;
    private ApiProvider nebbyService;

    public CategoryListPresenter(CategoryListView categoryView) {
        this.categoryView = categoryView;
        // nebbyService is always null here, so each presenter creates its own ApiProvider.
        if (nebbyService == null)
            nebbyService = new ApiProvider();
    }
    /**
     * The activity passes "Services" as ctgryTp and the current city as serviceAvalblTp.
     */
    public void loadCategories(String token,String ctgryTp,String parentCtgryId,String serviceAvalblTp) {
        b<Category> callback = nebbyService.getUserApi().getSubCategories(token, ctgryTp, parentCtgryId, serviceAvalblTp
                );
        callback.H(new d_2<Category>() {
            @Override
            public void onFailure(b<Category> call, Throwable t) {
                CategoryListPresenter.getView(CategoryListPresenter.this).showError(t);
            }

            @Override
            public void onResponse(b<Category> call, x<Category> response) {
                CategoryListPresenter.getView(CategoryListPresenter.this).showCategories(response);
            }
        });
    }

    private static CategoryListView getView(CategoryListPresenter categoryListPresenter) {
        return categoryListPresenter.categoryView;
    }

}

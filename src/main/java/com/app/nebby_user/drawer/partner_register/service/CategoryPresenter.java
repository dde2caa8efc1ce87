package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.Success;

import app.network.api.ApiProvider;

import u.b;
import u.d_2;
import u.x;

/**
 * Each request reports to its own pair of CategoryView callbacks, so the view tells requests apart
 * by which callback runs.
 */
public class CategoryPresenter {

    private CategoryView categoryView;
    private ApiProvider nebbyService;

    public CategoryPresenter(CategoryView categoryView) {
        this.categoryView = categoryView;
        // nebbyService is always null here, so every presenter builds its own ApiProvider.
        if (nebbyService == null)
            nebbyService = new ApiProvider();
    }

    /**
     * A failure goes to onDeleteError and any reply goes to onSuccess2.
     */
    public void submitCategory(String token, String ctgryId,String addonSrvcId) {
        b<Success> callback = nebbyService.getUserApi().submitCategory(token, ctgryId,addonSrvcId
        );
        callback.H(new d_2<Success>() {
            @Override
            public void onFailure(b<Success> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onDeleteError(t);
            }

            @Override
            public void onResponse(b<Success> call, x<Success> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onSuccess2(response);
            }
        });
    }

    /**
     * This sends the same request as fetchCategory; only the callbacks differ. Here they are
     * onCategoryLoaded and onCategoryError.
     */
    public void loadCategories(String token, String ctgryTp, boolean fetchParent,
                               String serviceId, String serviceMode, int pageNumber,
                               int contentPerPage, String searchText) {
        b<Category> callback = nebbyService.getUserApi().getCategories(token, ctgryTp, fetchParent, serviceId, serviceMode,
                pageNumber, contentPerPage,searchText);
        callback.H(new d_2<Category>() {
            @Override
            public void onFailure(b<Category> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onCategoryError(t);
            }

            @Override
            public void onResponse(b<Category> call, x<Category> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onCategoryLoaded(response);

            }
        });
    }

    /**
     * Fetches one service by id, with replies going to onServiceLoaded and failures to
     * onServiceError.
     */
    public void getCategory(String token, String srvcId) {
        b<Service> callback = nebbyService.getUserApi().getService(token,srvcId);
        callback.H(new d_2<Service>() {
            @Override
            public void onFailure(b<Service> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onServiceError(t);
            }

            @Override
            public void onResponse(b<Service> call, x<Service> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onServiceLoaded(response);

            }
        });
    }

    /**
     * This sends the same request as loadCategories, but reports to onCategoryUpdated and
     * onSubmitError. Pick the method whose callbacks suit the caller.
     */
    public void fetchCategory(String token, String ctgryTp, boolean fetchParent,
                              String serviceId, String serviceMode, int pageNumber,
                              int contentPerPage, String searchText) {
        b<Category> callback = nebbyService.getUserApi().getCategories(token, ctgryTp, fetchParent, serviceId, serviceMode,
                pageNumber, contentPerPage,searchText);
        callback.H(new d_2<Category>() {
            @Override
            public void onFailure(b<Category> call, Throwable t) {
                CategoryPresenter.getView(CategoryPresenter.this).onSubmitError(t);
            }

            @Override
            public void onResponse(b<Category> call, x<Category> response) {
                CategoryPresenter.getView(CategoryPresenter.this).onCategoryUpdated(response);

            }
        });
    }

    private static CategoryView getView(CategoryPresenter categoryListPresenter) {
        return categoryListPresenter.categoryView;
    }

}

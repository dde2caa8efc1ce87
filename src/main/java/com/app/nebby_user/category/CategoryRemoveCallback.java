/*
 * Routes a remove-category result to the view held by a CategoryPresnterNew: a network or
 * conversion failure goes to removeCategoryError, and any HTTP reply, success or not, goes to
 * removeCategoryResponse.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.removeCategory;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the outcome of the remove-category request to the removeCategory callbacks on the
 * presenter's view.
 */
public final class CategoryRemoveCallback implements Callback<removeCategory>  {

    /**
     * Read only when the call completes, so the presenter's categoryView must be set by then.
     */
    public final CategoryPresnterNew presenter;

    @Override
    public void onFailure(Call<removeCategory> call, Throwable t) {
        presenter.categoryView.removeCategoryError(t);
    }

    @Override
    public void onResponse(Call<removeCategory> call, Response<removeCategory> response) {
        presenter.categoryView.removeCategoryResponse(response);
    }

    public CategoryRemoveCallback(CategoryPresnterNew presenter) {
        super();
        this.presenter = presenter;
    }

}

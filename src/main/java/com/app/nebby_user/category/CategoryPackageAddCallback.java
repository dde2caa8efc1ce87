/*
 * Retrofit callback for an add-package-to-cart request. It reports to the same two view methods as
 * the add-category callback, so the view receives both kinds of reply through addCategoryResponse
 * and addCategoryError.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryPackageAddCallback implements Callback<categoryResponseModal>  {

    public final CategoryPresnterNew presenter;

    @Override
    public void onFailure(Call<categoryResponseModal> call, Throwable t) {
        presenter.categoryView.addCategoryError(t);
    }

    @Override
    public void onResponse(Call<categoryResponseModal> call, Response<categoryResponseModal> response) {
        // HTTP error statuses are delivered here too, not to onFailure.
        presenter.categoryView.addCategoryResponse(response);
    }

    public CategoryPackageAddCallback(CategoryPresnterNew presenter) {
        super();
        this.presenter = presenter;
    }

}

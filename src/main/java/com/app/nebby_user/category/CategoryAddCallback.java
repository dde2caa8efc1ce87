/*
 * Retrofit callback for an add-to-cart request. It passes a network failure, or any HTTP response,
 * straight to the presenter's view.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryAddCallback implements Callback<categoryResponseModal>  {

    public final CategoryPresnterNew presenter;

    @Override
    public void onFailure(Call<categoryResponseModal> call, Throwable t) {
        presenter.categoryView.addCategoryError(t);
    }

    @Override
    public void onResponse(Call<categoryResponseModal> call, Response<categoryResponseModal> response) {
        // Error statuses also arrive here, so the view must check the response itself.
        presenter.categoryView.addCategoryResponse(response);
    }

    public CategoryAddCallback(CategoryPresnterNew presenter) {
        super();
        this.presenter = presenter;
    }

}

/*
 * Passes the result of an add-package-to-cart request to the presenter's view. It uses the same
 * addCategoryError and addCategoryResponse methods as a category add, so the view handles both
 * kinds of add in one place.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SummaryPackageAddCallback implements Callback<categoryResponseModal> {
    public final SummaryPresenter presenter;
    public final int position;

    /**
     * SummaryPresenter.addPackage passes 0 here, the same position that addCatgry uses.
     */
    public SummaryPackageAddCallback(SummaryPresenter summaryPresenter, int i) {
        this.presenter = summaryPresenter;
        this.position = i;
    }

    @Override
    public void onFailure(Call<categoryResponseModal> call, Throwable t) {
        this.presenter.summaryView.addCategoryError(t);
    }

    @Override
    public void onResponse(Call<categoryResponseModal> call, Response<categoryResponseModal> response) {
        this.presenter.summaryView.addCategoryResponse(response, this.position);
    }
}

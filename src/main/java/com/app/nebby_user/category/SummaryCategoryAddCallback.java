/*
 * Passes the result of an add-to-cart category request to the presenter's view. A transport
 * failure goes to addCategoryError, and any HTTP reply, error status codes included, goes to
 * addCategoryResponse with the stored position.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SummaryCategoryAddCallback implements Callback<categoryResponseModal> {
    public final SummaryPresenter presenter;
    public final int position;

    /**
     * The position is handed back unchanged; SummaryPresenter.addCatgry builds this callback with
     * 0.
     */
    public SummaryCategoryAddCallback(SummaryPresenter summaryPresenter, int i) {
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

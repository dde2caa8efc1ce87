package com.app.nebby_user.category;

import app.network.api.ApiProvider;

import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.modal.removeCategoryModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each presenter builds its own ApiProvider and only forwards results to the view it was given; it
 * keeps no state between calls.
 */
public final class SummaryPresenter {
    public final SummaryView summaryView;
    public final ApiProvider nebbyService;

    public SummaryPresenter(SummaryView summaryView) {
        this.summaryView = summaryView;
        this.nebbyService = new ApiProvider();
    }

    /**
     * The call runs asynchronously, and the callback keeps summaryView referenced until the
     * request finishes.
     */
    public final void getSummary(String token, String  id) {
        nebbyService.getUserApi().getSummary(token, id).enqueue(new Callback<SummaryResponse>() {
            @Override
            public void onFailure(Call<SummaryResponse> call, Throwable t) {
                summaryView.summaryError(t);
            }

            @Override
            public void onResponse(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                // Retrofit calls onResponse for any HTTP status, so the view must check success
                // and a null body itself.
                summaryView.summaryResponse(response);
            }
        });
    }

    public final void removeSummaryCategory(String token, removeCategoryModal removeObj) {
        nebbyService.getUserApi().removeSummaryCategory(token, removeObj).enqueue(new Callback<removeCategory>() {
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

}

/*
 * Sends the add or update cart popup request asynchronously with the given token, and passes the
 * result to PopupView. Retrofit calls onResponse for every HTTP status, including error codes, so
 * the view must check the body and code. onFailure covers network and conversion errors.
 */
package com.app.nebby_user.category.popup;

import com.app.nebby_user.category.popup.requestModal.PopUpRequest;
import com.app.nebby_user.category.popup.responseModal.PopUpResponse;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopupFragmentPresenter {
    /**
     * A new ApiProvider is made per presenter; getUserApi is asked again on each call.
     */
    public final ApiProvider nebbyService;
    public final PopupView popupView;

    public PopupFragmentPresenter(PopupView popupView) {
        this.popupView = popupView;
        this.nebbyService = new ApiProvider();
    }

    public final void addPopup(String token, PopUpRequest popUpRequest) {
        this.nebbyService.getUserApi().updateCartPopup(token, popUpRequest).enqueue(new Callback<PopUpResponse>() {
            @Override
            public void onFailure(Call<PopUpResponse> call, Throwable t) {
                PopupFragmentPresenter.this.popupView.popUpAddError(t);
            }

            @Override
            public void onResponse(Call<PopUpResponse> call, Response<PopUpResponse> response) {
                PopupFragmentPresenter.this.popupView.popUpAddResponse(response);
            }
        });
    }
}

/*
 * Sends the remove cart category request asynchronously with the given token and reports to
 * PopUpRemoveView. Any HTTP status, including errors, goes to popUpRemove, and network or
 * conversion failures go to popUpRemoveError. The caller shows a loader first and relies on one of
 * these two calls to hide it.
 */
package com.app.nebby_user.category.popup;

import com.app.nebby_user.category.popup.requestModal.PopUpRemoveRequest;
import com.app.nebby_user.category.popup.responseModal.PopUpResponse;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopupRemovePresenter {
    public final ApiProvider nebbyService;
    public final PopUpRemoveView popupView;

    public PopupRemovePresenter(PopUpRemoveView popUpRemoveView) {
        this.popupView = popUpRemoveView;
        this.nebbyService = new ApiProvider();
    }

    public final void removePopUp(String token, PopUpRemoveRequest popUpRemoveRequest) {
        this.nebbyService.getUserApi().removeCartCategory(token, popUpRemoveRequest).enqueue(new Callback<PopUpResponse>() {
            @Override
            public void onFailure(Call<PopUpResponse> call, Throwable t) {
                PopupRemovePresenter.this.popupView.popUpRemoveError(t);
            }

            @Override
            public void onResponse(Call<PopUpResponse> call, Response<PopUpResponse> response) {
                PopupRemovePresenter.this.popupView.popUpRemove(response);
            }
        });
    }
}

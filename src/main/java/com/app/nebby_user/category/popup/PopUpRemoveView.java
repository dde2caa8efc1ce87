/*
 * Receives the outcome of a popup-removal request, as either a thrown error or the HTTP response.
 */
package com.app.nebby_user.category.popup;

import com.app.nebby_user.category.popup.responseModal.PopUpResponse;

import retrofit2.Response;

public interface PopUpRemoveView {

    void popUpRemoveError(Throwable throwable);

    void popUpRemove(Response<PopUpResponse> response);
}

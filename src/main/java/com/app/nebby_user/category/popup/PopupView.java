/*
 * Receives the outcome of a popup add request, as either a thrown error or the HTTP response.
 */
package com.app.nebby_user.category.popup;

import com.app.nebby_user.category.popup.responseModal.PopUpResponse;

import retrofit2.Response;

public interface PopupView {

    void popUpAddError(Throwable throwable);

    void popUpAddResponse(Response<PopUpResponse> response);
}

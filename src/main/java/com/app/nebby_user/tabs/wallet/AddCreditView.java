/*
 * Receives the outcome of a credit-order request: either a transport error or the server response.
 */
package com.app.nebby_user.tabs.wallet;

import com.app.nebby_user.modal.SrvcOrder;

import retrofit2.Response;

public interface AddCreditView {

    void createOrderError(Throwable t);

    void createOrderResponse(Response<SrvcOrder> response);
}

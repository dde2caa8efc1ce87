/*
 * Receives the results of three requests (order creation, credit loading through CreditCallback,
 * and credit submission), each as a Throwable or as the raw Response.
 */
package com.app.nebby_user.tabs.wallet;

import com.app.nebby_user.modal.Credit;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface MyCreditView {

    void createOrderError(Throwable t);

    void createOrderResponse(Response<SrvcOrder> response);

    void onCreditError(Throwable t);

    void onCreditResponse(Response<Credit> response);

    void onSubmitError(Throwable t);

    void onSubmitResponse(Response<Success> response);
}

/*
 * Collects order-flow results: accepting a bid, online promo payment, removing a code in plain and
 * bidding flows, fetching a SummaryResponse and creating an SrvcOrder. Each result has a Response
 * handler and a Throwable handler. onSuccessFailurePaymentPromo takes a Throwable, not a Response.
 */
package app.api.callback;

import com.app.nebby_user.category.SummaryResponse;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface OrderCallback {

    void acceptBidError(Throwable t);

    void acceptBidResponse(Response<Success> response);

    void onFailureRemoveCode(Throwable t);

    void onFailureRemoveCodeBidding(Throwable t);

    void onSuccessFailurePaymentPromo(Throwable t);

    void onSuccessOnlinePaymentPromo(Response<Success> response);

    void onSuccessRemoveCode(Response<Success> response);

    void onSuccessRemoveCodeBidding(Response<Success> response);

    void summaryError(Throwable t);

    void summaryResponse(Response<SummaryResponse> response);

    void createOrderResponse(Response<SrvcOrder> response);

    void createOrderError(Throwable t);
}

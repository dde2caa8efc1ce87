/*
 * Receiver for initiate-refund results: the failure Throwable or the raw Response.
 */
package app.profile.ui;

import com.app.nebby_user.modal.CustomerRefundModal;

import retrofit2.Response;

public interface RefundView {
    void showRefundError(Throwable t);

    void showRefundResponse(Response<CustomerRefundModal> response);
}

/*
 * One handler for a loaded BidModal response and one for its failure.
 */
package app.api.callback;

import com.app.nebby_user.modal.BidModal;

import retrofit2.Response;

public interface BidModalCallback {
    void onBidModalLoaded(Response<BidModal> response);

    void onBidModalError(Throwable t);
}

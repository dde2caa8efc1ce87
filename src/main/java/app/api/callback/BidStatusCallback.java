/*
 * Declares a GST response handler and its error handler, plus twelve bid-status handlers. Six of
 * them take a Throwable, five take a Success response and one, onBidModalN1, takes a BidModal
 * response, so status suffixes are not paired one-to-one.
 */
package app.api.callback;

import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.gst;

import retrofit2.Response;

public interface BidStatusCallback {
    void onGstLoaded(Response<gst> response);

    void onGstError(Throwable t);

    void onBidStatusO0Error(Throwable t);

    void onBidStatusQ(Response<Success> response);

    void onBidStatusUError(Throwable t);

    void onBidStatusU0(Response<Success> response);

    void onBidStatusX0(Response<Success> response);

    void onBidStatusYError(Throwable t);

    void onBidStatusD0(Response<Success> response);

    void onBidStatusI0Error(Throwable t);

    void onBidModalN1(Response<BidModal> response);

    void onBidStatusO1Error(Throwable t);

    void onBidStatusV0(Response<Success> response);

    void onBidStatusX0Error(Throwable t);
}

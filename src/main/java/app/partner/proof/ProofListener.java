/*
 * Receives each government-id outcome from GovtProofLoader and its callbacks as a raw Retrofit
 * response or a Throwable, so implementations check status and body themselves.
 */
package app.partner.proof;

import com.app.nebby_user.modal.GovtProof;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface ProofListener {
    void onProofLoaded(Response<GovtProof> response);

    void onLoadFailure(Throwable t);

    void onVerifyResponse(Response<Success> response);

    void onStatusResponse(Response<Success> response);

    void onDeleteFailure(Throwable t);

    void onSubmitResponse(Response<Success> response);
}

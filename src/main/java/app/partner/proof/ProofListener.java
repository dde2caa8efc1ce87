package app.partner.proof;

import com.app.nebby_user.modal.GovtProof;
import com.app.nebby_user.modal.Success;

import u.x;

/**
 * Receives the results of the proof requests. onLoadFailure also gets status failures, and
 * onDeleteFailure also gets verify failures.
 */
public interface ProofListener {
    void onProofLoaded(x<GovtProof> response);

    void onLoadFailure(Throwable t);

    void onVerifyResponse(x<Success> response);

    void onStatusResponse(x<Success> response);

    void onDeleteFailure(Throwable t);

    void onSubmitResponse(x<Success> response);
}

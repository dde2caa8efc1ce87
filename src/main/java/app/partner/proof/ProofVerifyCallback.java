package app.partner.proof;

import com.app.nebby_user.modal.Success;

import u.b;
import u.d_2;
import u.x;

public class ProofVerifyCallback implements d_2<Success> {
    public final GovtProofLoader loader;

    @Override
    public void onResponse(b<Success> call, x<Success> response) {
        loader.listener.onVerifyResponse(response);
    }

    /**
     * Verify failures go to onDeleteFailure, so that handler also receives errors from verify
     * requests.
     */
    @Override
    public void onFailure(b<Success> call, Throwable t) {
        loader.listener.onDeleteFailure(t);
    }

    public ProofVerifyCallback(GovtProofLoader loader) {
        this.loader = loader;
    }
}

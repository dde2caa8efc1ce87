package app.partner.proof;

import com.app.nebby_user.modal.Success;

import u.b;
import u.d_2;
import u.x;

public class ProofSubmitCallback implements d_2<Success> {
    public final GovtProofLoader loader;

    @Override
    public void onResponse(b<Success> call, x<Success> response) {
        loader.listener.onSubmitResponse(response);
    }

    /**
     * Failures are dropped, so the listener hears nothing about a failed submit.
     */
    @Override
    public void onFailure(b<Success> call, Throwable t) {

    }

    public ProofSubmitCallback(GovtProofLoader loader) {
        this.loader = loader;
    }
}

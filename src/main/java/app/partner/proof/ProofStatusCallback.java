package app.partner.proof;

import com.app.nebby_user.modal.Success;

import u.b;
import u.d_2;
import u.x;

public class ProofStatusCallback implements d_2<Success> {
    public final GovtProofLoader loader;

    @Override
    public void onResponse(b<Success> call, x<Success> response) {
        loader.listener.onStatusResponse(response);
    }

    /**
     * Status failures are reported through onLoadFailure, the same method the proof fetch uses.
     */
    @Override
    public void onFailure(b<Success> call, Throwable t) {
        loader.listener.onLoadFailure(t);
    }

    public ProofStatusCallback(GovtProofLoader loader) {
        this.loader = loader;
    }
}

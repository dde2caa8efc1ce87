package app.partner.proof;

import com.app.nebby_user.modal.GovtProof;

import app.network.api.ApiProvider;
import u.b;
import u.d_2;
import u.x;

/**
 * Fetches a user's government proof and reports to ProofListener. The status, verify and submit
 * callbacks also reach the listener through this loader.
 */
public class GovtProofLoader {
    public ProofListener listener;

    public ApiProvider apiClient;

    public GovtProofLoader(ProofListener listener) {
        this.listener = listener;

        // apiClient is always null here, so each loader creates its own ApiProvider.
        if (apiClient == null) {
            apiClient = new ApiProvider();
        }
    }

    public void fetchProof(String token, String userID) {
        apiClient.getUserApi().getGovtProof(token, userID)
                .H(new d_2<GovtProof>() {
                    @Override
                    public void onResponse(b<GovtProof> call, x<GovtProof> response) {
                        listener.onProofLoaded(response);
                    }

                    @Override
                    public void onFailure(b<GovtProof> call, Throwable t) {
                        listener.onLoadFailure(t);
                    }
                });
    }

}

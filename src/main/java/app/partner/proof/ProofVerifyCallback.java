/*
 * Retrofit callback that passes a reply to the loader's listener as onVerifyResponse and a network
 * failure to onDeleteFailure, reading the listener from the loader when the call completes.
 */
package app.partner.proof;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProofVerifyCallback implements Callback<Success> {
    public final GovtProofLoader loader;

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        loader.listener.onVerifyResponse(response);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        loader.listener.onDeleteFailure(t);
    }

    public ProofVerifyCallback(GovtProofLoader loader) {
        this.loader = loader;
    }
}

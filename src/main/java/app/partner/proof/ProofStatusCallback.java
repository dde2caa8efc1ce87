/*
 * Retrofit callback for the profile image upload: any reply goes to the loader's listener as
 * onStatusResponse, and a failure goes to onLoadFailure, the path a failed proof fetch also takes.
 */
package app.partner.proof;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProofStatusCallback implements Callback<Success> {
    public final GovtProofLoader loader;

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        loader.listener.onStatusResponse(response);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        loader.listener.onLoadFailure(t);
    }

    public ProofStatusCallback(GovtProofLoader loader) {
        this.loader = loader;
    }
}

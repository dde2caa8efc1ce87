package app.partner.proof;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProofSubmitCallback implements Callback<Success> {
    public final GovtProofLoader loader;

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        loader.listener.onSubmitResponse(response);
    }

    /**
     * Failures are dropped, so the listener hears nothing about a failed submit.
     */
    @Override
    public void onFailure(Call<Success> call, Throwable t) {

    }

    public ProofSubmitCallback(GovtProofLoader loader) {
        this.loader = loader;
    }
}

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
     * A failure reaches the listener as a missing reply, so the screen hides its loading overlay.
     */
    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        loader.listener.onSubmitResponse(null);
    }

    public ProofSubmitCallback(GovtProofLoader loader) {
        this.loader = loader;
    }
}

/*
 * Relays a Success reply to showSuccess and a failure to showError on the ChargeHolder's
 * SuccessListener, leaving status checks to that listener.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ForwardingCallback implements Callback<Success> {
    public final ChargeHolder holder;

    public ForwardingCallback(ChargeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        holder.view.showSuccess(response);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        holder.view.showError(t);
    }
}

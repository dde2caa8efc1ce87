package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Passes every Success reply and failure straight to holder.view, with no status checks here.
 */
public class ForwardingCallback implements u.Callback<Success> {
    public final ChargeHolder holder;

    public ForwardingCallback(ChargeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<Success> call, u.Response<Success> response) {
        holder.view.showSuccess(response);
    }

    @Override
    public void onFailure(u.Call<Success> call, Throwable t) {
        holder.view.showError(t);
    }
}

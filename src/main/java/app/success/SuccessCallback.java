/*
 * Retrofit callback that forwards the result to the listener of a SuccessHolder. The listener is
 * read only when the call finishes, so setting it after enqueueing still works. If it is null at
 * that time, a NullPointerException results.
 */
package app.success;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessCallback implements Callback<Success> {
    public final SuccessHolder holder;

    public SuccessCallback(SuccessHolder holder) {
        this.holder = holder;
    }

    public void onResponse(Call<Success> call, Response<Success> response) {
        SuccessListener listener = holder.listener;
        listener.showSuccess(response);
    }

    public void onFailure(Call<Success> call, Throwable t) {
        SuccessListener listener = holder.listener;
        listener.showError(t);
    }
}

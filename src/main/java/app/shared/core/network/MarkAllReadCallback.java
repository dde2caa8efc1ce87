/*
 * Retrofit callback for a mark-all-read request. It reads presenter.view only when the call
 * finishes, so whatever view the repository holds at that moment receives the result.
 */
package app.shared.core.network;

import app.network.callbacks.NotificationRepository;

import com.app.nebby_user.modal.Notification;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the mark-all-read result to the repository's view unchanged; failures go to onRequestFailed.
 */
public class MarkAllReadCallback implements Callback<Notification> {
    public final NotificationRepository presenter;

    public MarkAllReadCallback(NotificationRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Notification> call, Response<Notification> response) {
        // Retrofit calls this for every HTTP reply, so error status codes arrive here rather than
        // in onFailure.
        presenter.view.onMarkAllReadResponse(response);
    }

    @Override
    public void onFailure(Call<Notification> call, Throwable t) {
        presenter.view.onRequestFailed(t);
    }
}

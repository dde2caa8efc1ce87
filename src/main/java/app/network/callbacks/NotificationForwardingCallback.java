package app.network.callbacks;

import com.app.nebby_user.modal.Notification;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Forwards a notification-update reply to onMarkReadResponse and a failure to
 * onRequestFailed. Status checks are left to the view.
 */
public class NotificationForwardingCallback implements Callback<Notification> {
    public final NotificationRepository holder;

    public NotificationForwardingCallback(NotificationRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Notification> call, Response<Notification> response) {
        holder.view.onMarkReadResponse(response);
    }

    @Override
    public void onFailure(Call<Notification> call, Throwable t) {
        holder.view.onRequestFailed(t);
    }

}

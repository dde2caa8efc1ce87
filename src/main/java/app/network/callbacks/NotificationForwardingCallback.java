package app.network.callbacks;

import com.app.nebby_user.modal.Notification;

/**
 * Forwards a notification-update reply to onNotificationUpdated and a failure to
 * onNotificationUpdateError. Status checks are left to the view.
 */
public class NotificationForwardingCallback implements u.Callback<Notification> {
    public final NotificationRepository holder;

    public NotificationForwardingCallback(NotificationRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<Notification> call, u.Response<Notification> response) {
        holder.view.onNotificationUpdated(response);
    }

    @Override
    public void onFailure(u.Call<Notification> call, Throwable t) {
        holder.view.onNotificationUpdateError(t);
    }

}

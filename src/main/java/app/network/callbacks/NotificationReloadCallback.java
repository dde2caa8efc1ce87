package app.network.callbacks;

import com.app.nebby_user.modal.Notification;

/**
 * Success goes to onNotificationsReloaded. Failures share onNotificationsError with the first load
 * in NotificationRepository.
 */
public class NotificationReloadCallback implements u.Callback<Notification> {
    public final NotificationRepository holder;

    public NotificationReloadCallback(NotificationRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<Notification> call, u.Response<Notification> response) {
        holder.view.onNotificationsReloaded(response);
    }

    @Override
    public void onFailure(u.Call<Notification> call, Throwable t) {
        holder.view.onNotificationsError(t);
    }

}

/*
 * Callback bound to a NotificationRepository. holder.view is read when the reply arrives, not when
 * the callback is built, so replacing the repository's view before then redirects the result.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Notification;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Success goes to onNotificationsLoaded. Failures share onNotificationsError with the first load
 * in NotificationRepository.
 */
public class NotificationReloadCallback implements Callback<Notification> {
    public final NotificationRepository holder;

    public NotificationReloadCallback(NotificationRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Notification> call, Response<Notification> response) {
        // The raw reply, including non-2xx codes and null bodies, reaches the view unchecked.
        holder.view.onNotificationsLoaded(response);
    }

    @Override
    public void onFailure(Call<Notification> call, Throwable t) {
        holder.view.onNotificationsError(t);
    }

}

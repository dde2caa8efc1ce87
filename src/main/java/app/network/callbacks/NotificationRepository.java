/*
 * Loads paged notifications and marks single notifications read for a NotificationCallback view,
 * using its own ApiProvider. Loads report through onNotificationsLoaded or onNotificationsError,
 * while mark-read replies take a separate route, so the view can tell the two apart.
 */
package app.network.callbacks;

import app.api.callback.NotificationCallback;
import app.network.api.ApiProvider;

import com.app.nebby_user.modal.Notification;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class NotificationRepository {
    public NotificationCallback view;
    public ApiProvider apiClient;

    public NotificationRepository(NotificationCallback view) {
        this.view = view;

        if (this.apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }

    /**
     * limit and pageNumber go to the API as given with no range check, so the paging arithmetic
     * belongs to the caller.
     */
    public void fetchNotifications(String userToken, String userId, int limit, int pageNumber) {
        Call<Notification> call = apiClient.getUserApi().fetchNotifications(userToken, userId, limit,pageNumber);
        call.enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                view.onNotificationsLoaded(response);
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                view.onNotificationsError(t);
            }
        });
    }

    /**
     * Marks one notification read; the reply goes through NotificationForwardingCallback.
     */
    public void markSeen(String userToken, String id) {
        apiClient.getUserApi().updateNotification(userToken, id).enqueue(new NotificationForwardingCallback(this));
    }
}

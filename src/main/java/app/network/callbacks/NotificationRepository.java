package app.network.callbacks;

import app.api.callback.NotificationCallback;
import app.network.api.ApiProvider;

import com.app.nebby_user.modal.Notification;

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
     * limit and pageNumber go to getNotifications unchanged and are not range-checked here.
     */
    public void fetchNotifications(String userToken, String userId, int limit, int pageNumber) {
        u.Call<Notification> call = apiClient.getUserApi().getNotifications(userToken, userId, limit,pageNumber);
        call.H(new u.Callback<Notification>() {
            @Override
            public void onResponse(u.Call<Notification> call, u.Response<Notification> response) {
                // The raw reply goes to the view, which must handle a missing body or error code
                // itself.
                view.onNotificationsLoaded(response);
            }

            @Override
            public void onFailure(u.Call<Notification> call, Throwable t) {
                view.onNotificationsError(t);
            }
        });
    }
}

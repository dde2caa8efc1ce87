package app.api.callback;

import com.app.nebby_user.modal.Notification;

import u.Response;

/**
 * Three handlers receive Response<Notification>; two receive a Throwable.
 */
public interface NotificationCallback {
    void onNotificationsD(Response<Notification> response);
    void onNotificationsM(Response<Notification> response);
    void onNotificationsH(Throwable t);
    void onNotificationsK(Response<Notification> response);
    void onNotificationsError(Throwable t);
}

/*
 * Three handlers receive Notification responses, for loading, marking one read and marking all
 * read. Two separate handlers receive Throwable failures.
 */
package app.api.callback;

import com.app.nebby_user.modal.Notification;

import retrofit2.Response;

public interface NotificationCallback {
    void onNotificationsLoaded(Response<Notification> response);
    void onMarkAllReadResponse(Response<Notification> response);
    void onRequestFailed(Throwable t);
    void onMarkReadResponse(Response<Notification> response);
    void onNotificationsError(Throwable t);
}

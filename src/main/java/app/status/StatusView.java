/*
 * Receives the status check outcome: the raw Retrofit response or the failure throwable.
 */
package app.status;

import com.app.nebby_user.modal.StatusModal;

import retrofit2.Response;

public interface StatusView {
    void showStatus(Response<StatusModal> response);
    void showError(Throwable t);
}

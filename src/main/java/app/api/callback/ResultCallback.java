/*
 * One Success response handler and one Throwable handler for a generic result.
 */
package app.api.callback;

import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface ResultCallback {
    void onResultSuccess(Response<Success> response);

    void onResultError(Throwable t);
}

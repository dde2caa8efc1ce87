/*
 * Receives a Success call's raw response or its failure throwable.
 */
package app.success;

import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface SuccessListener {
    void showSuccess(Response<Success> successResponse);

    void showError(Throwable t);
}

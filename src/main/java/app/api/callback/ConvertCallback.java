/*
 * Two requests, each with a response handler and a failure handler: the first returns a Success,
 * the second a FindServiceRequest.
 */
package app.api.callback;

import com.app.nebby_user.modal.FindServiceRequest;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface ConvertCallback {
    void onStartConvert(Response<Success> response);

    void onStartConvertFailure(Throwable t);

    void onSuccessConverted(Response<FindServiceRequest> response);

    void onfailureConverted(Throwable t);
}

/*
 * Declares five response handlers, each matched by its own Throwable handler, so implementers
 * supply ten methods. Three handlers take RescheduleModel results, for loading, rescheduling and
 * updating. The other two take a RescheduleModal result and a User result.
 */
package app.api.callback;

import com.app.nebby_user.modal.RescheduleModal;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.User;

import retrofit2.Response;

public interface RescheduleCallback {

    void onRescheduleModelLoaded(Response<RescheduleModel> response);

     void onRescheduleModelError(Throwable t);

    void onRescheduleModalLoaded(Response<RescheduleModal> response);

    void onRescheduleResponse(Response<RescheduleModel> response);

    void onUpdateRescheduleResponse(Response<RescheduleModel> response);

     void onRescheduleError(Throwable t);

    void onRescheduleUserLoaded(Response<User> response);

    void onUpdateRescheduleError(Throwable t);

    void onRescheduleModalError(Throwable t);

     void onRescheduleUserError(Throwable t);
}

package app.api.callback;

import com.app.nebby_user.modal.RescheduleModal;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.User;

import u.Response;

/**
 * Three handlers take RescheduleModel and one takes RescheduleModal. These are two different
 * types, so check the import before using one.
 */
public interface RescheduleCallback {

    void onRescheduleModelJ(Response<RescheduleModel> response);

     void onRescheduleErrorZ(Throwable t);

    void onRescheduleModalLoaded(Response<RescheduleModal> response);

    void onRescheduleModelK(Response<RescheduleModel> response);

    void onRescheduleModelP(Response<RescheduleModel> response);

     void onRescheduleErrorV(Throwable t);

    void onRescheduleUserLoaded(Response<User> response);

    void onRescheduleErrorA0(Throwable t);

    void onRescheduleErrorA1(Throwable t);

     void onRescheduleErrorC1(Throwable t);
}

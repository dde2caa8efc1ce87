/*
 * Receives buy-now and bid timeslot lists, both as buynowTimeslot responses, and the Success
 * response of posting a request. Each of these has its own Throwable handler.
 */
package app.api.callback;

import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.buynowTimeslot;

import retrofit2.Response;

public interface TimeslotCallback {
    void buynowTimeslotsResponse(Response<buynowTimeslot> response);

    void buynowslotsError(Throwable t);

    void bidTimeslotsResponse(Response<buynowTimeslot> response);

    void bidNowlotsError(Throwable t);

    void postRequestResonse(Response<Success> response);

    void postRequestError(Throwable t);
}

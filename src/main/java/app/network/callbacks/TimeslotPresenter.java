/*
 * Loads buy-now and bid timeslots for a provider store and posts a new service request, each as an
 * independent asynchronous call for one TimeslotCallback view. Both timeslot calls return
 * buynowTimeslot and differ only in endpoint and view methods. Results are handed over unparsed.
 */
package app.network.callbacks;

import app.api.callback.TimeslotCallback;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.FindServiceRequest;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.buynowTimeslot;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class TimeslotPresenter {
   public TimeslotCallback view;
   public ApiProvider api;
    public TimeslotPresenter(TimeslotCallback view) {
        this.view = view;
        // api is null here, so a new ApiProvider is always created.
        if (api == null) {
            api = new ApiProvider();
        }
    }
    /**
     * providerstoreid goes to buyTimeslot as it is; the reply goes to buynowTimeslotsResponse and
     * a transport failure to buynowslotsError.
     */
    public void buyNowTimeslots(String token, long providerstoreid) {
        api.getUserApi().buyTimeslot(token, providerstoreid).enqueue(new Callback<buynowTimeslot>() {
            @Override
            public void onFailure(Call<buynowTimeslot> call, Throwable t) {
                view.buynowslotsError(t);
            }

            @Override
            public void onResponse(Call<buynowTimeslot> call, Response<buynowTimeslot> response) {
                view.buynowTimeslotsResponse(response);
            }
        });
    }
    /**
     * This has the same shape as buyNowTimeslots but calls getBidTimeslot, so the view must tell
     * the two replies apart by method, not by type.
     */
    public void bidNowTimeslots(String token, long providerstoreid) {
        api.getUserApi().getBidTimeslot(token, providerstoreid).enqueue(new Callback<buynowTimeslot>() {
            @Override
            public void onFailure(Call<buynowTimeslot> call, Throwable t) {
                view.bidNowlotsError(t);
            }

            @Override
            public void onResponse(Call<buynowTimeslot> call, Response<buynowTimeslot> response) {
                view.bidTimeslotsResponse(response);
            }
        });
    }
    /**
     * The FindServiceRequest built by the caller is sent through createRequest, and replies go to
     * postRequestResonse.
     */
    public void postRequest(String token, FindServiceRequest findServiceRequest) {
        api.getUserApi().createRequest(token, findServiceRequest).enqueue(new Callback<Success>() {
            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                view.postRequestError(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                view.postRequestResonse(response);
            }
        });
    }
}

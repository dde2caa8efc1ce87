package app.network.callbacks;

import app.api.callback.TimeslotCallback;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.FindServiceRequest;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.buynowTimeslot;

public class TimeslotPresenter {
   public TimeslotCallback view;
   public ApiProvider api;
    /**
     * api is null until this check, so each presenter always creates its own ApiProvider.
     */
    public TimeslotPresenter(TimeslotCallback view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }
    /**
     * providerstoreid goes to the request unchanged; results go to the buy-now view methods.
     */
    public void buyNowTimeslots(String token, long providerstoreid) {
        api.getUserApi().getBuyNowTimeslots(token, providerstoreid).H(new u.d_2<buynowTimeslot>() {
            @Override
            public void onFailure(u.b<buynowTimeslot> call, Throwable t) {
                view.buynowslotsError(t);
            }

            @Override
            public void onResponse(u.b<buynowTimeslot> call, u.x<buynowTimeslot> response) {
                view.buynowTimeslotsResponse(response);
            }
        });
    }
    /**
     * Returns the same buynowTimeslot type as buyNowTimeslots but reports through separate bid
     * view methods, so the view can tell them apart.
     */
    public void bidNowTimeslots(String token, long providerstoreid) {
        api.getUserApi().getBidTimeslots(token, providerstoreid).H(new u.d_2<buynowTimeslot>() {
            @Override
            public void onFailure(u.b<buynowTimeslot> call, Throwable t) {
                view.bidNowlotsError(t);
            }

            @Override
            public void onResponse(u.b<buynowTimeslot> call, u.x<buynowTimeslot> response) {
                view.bidTimeslotsResponse(response);
            }
        });
    }
    /**
     * The request body is sent unchanged; the view receives the response as is and checks its
     * status itself.
     */
    public void postRequest(String token, FindServiceRequest findServiceRequest) {
        api.getUserApi().postRequest(token, findServiceRequest).H(new u.d_2<Success>() {
            @Override
            public void onFailure(u.b<Success> call, Throwable t) {
                view.postRequestError(t);
            }

            @Override
            public void onResponse(u.b<Success> call, u.x<Success> response) {
                view.postRequestResonse(response);
            }
        });
    }
}

package app.network.callbacks;

import app.api.callback.RescheduleView;
import app.network.api.ApiProvider;
import com.app.nebby_user.modal.RescheduleModel;

public class ReschedulePresenter {
    public RescheduleView view;
    public ApiProvider api;

    public ReschedulePresenter(RescheduleView view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * srvcId and reqId are passed unchanged; the view receives the raw response.
     */
    public void reschedule(String token, String srvcId, String reqId) {
        api.getUserApi().getReschedule(token, srvcId, reqId).H(new u.d_2<RescheduleModel>() {
            @Override
            public void onFailure(u.b<RescheduleModel> call, Throwable t) {
                view.onRescheduleError(t);
            }

            @Override
            public void onResponse(u.b<RescheduleModel> call, u.x<RescheduleModel> response) {
                view.onRescheduleResponse(response);
            }
        });
    }

    /**
     * Sends the chosen slot and gets a RescheduleModel back; results use the update-specific view
     * methods.
     */
    public void updateReschedule(String token, RescheduleModel timeSelected) {
        api.getUserApi().updateReschedule(token, timeSelected).H(new u.d_2<RescheduleModel>() {
            @Override
            public void onFailure(u.b<RescheduleModel> call, Throwable t) {
                view.onUpdateRescheduleError(t);
            }

            @Override
            public void onResponse(u.b<RescheduleModel> call, u.x<RescheduleModel> response) {
                view.onUpdateRescheduleResponse(response);
            }
        });
    }
}

package app.network.callbacks;

import app.network.api.ApiProvider;
import com.app.nebby_user.modal.RescheduleModel;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ReschedulePresenter {
    public app.api.callback.RescheduleCallback view;
    public ApiProvider api;

    public ReschedulePresenter(app.api.callback.RescheduleCallback view) {
        this.view = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * srvcId and reqId are passed unchanged; the views handle the accept reply in
     * onRescheduleModelLoaded.
     */
    public void reschedule(String token, String srvcId, String reqId) {
        api.getUserApi().acceptRescheduleRequest(token, srvcId, reqId).enqueue(new Callback<RescheduleModel>() {
            @Override
            public void onFailure(Call<RescheduleModel> call, Throwable t) {
                view.onRescheduleModelError(t);
            }

            @Override
            public void onResponse(Call<RescheduleModel> call, Response<RescheduleModel> response) {
                view.onRescheduleModelLoaded(response);
            }
        });
    }

    /**
     * Declines a reschedule request with the reason the model carries, and gets a RescheduleModel
     * back; results use the update-specific view methods.
     */
    public void updateReschedule(String token, RescheduleModel timeSelected) {
        api.getUserApi().cancelRescheduleRequest(token, timeSelected).enqueue(new Callback<RescheduleModel>() {
            @Override
            public void onFailure(Call<RescheduleModel> call, Throwable t) {
                view.onUpdateRescheduleError(t);
            }

            @Override
            public void onResponse(Call<RescheduleModel> call, Response<RescheduleModel> response) {
                view.onUpdateRescheduleResponse(response);
            }
        });
    }
}

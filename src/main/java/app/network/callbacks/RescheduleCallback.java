/*
 * Forwards a RescheduleModel reply or a failure to the ReschedulePresenter's view unchanged.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.RescheduleModel;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Reports through the onRescheduleModel methods.
 */
public class RescheduleCallback implements Callback<RescheduleModel> {

    /**
     * The inline callback in ReschedulePresenter.reschedule targets the same view pair, so replies
     * from either path look the same to the view.
     */
    public final ReschedulePresenter presenter;

    public RescheduleCallback(ReschedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<RescheduleModel> call, Throwable t) {
        // Network and conversion errors arrive here; HTTP error statuses go to onResponse instead.
        presenter.view.onRescheduleModelError(t);
    }

    @Override
    public void onResponse(Call<RescheduleModel> call, Response<RescheduleModel> response) {
        presenter.view.onRescheduleModelLoaded(response);
    }
}

/*
 * Forwards a RescheduleModal reply to onRescheduleModalLoaded and a failure to
 * onRescheduleModalError on the ReschedulePresenter's view.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.RescheduleModal;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class RescheduleModalCallback implements Callback<RescheduleModal> {

    /**
     * RescheduleModal is a different type from RescheduleModel, so this callback cannot be
     * enqueued on the reschedule calls, which expect RescheduleModel.
     */
    public final ReschedulePresenter presenter;

    public RescheduleModalCallback(ReschedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<RescheduleModal> call, Throwable t) {
        presenter.view.onRescheduleModalError(t);
    }

    @Override
    public void onResponse(Call<RescheduleModal> call, Response<RescheduleModal> response) {
        presenter.view.onRescheduleModalLoaded(response);
    }
}

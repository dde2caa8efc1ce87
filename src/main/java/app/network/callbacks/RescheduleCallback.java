package app.network.callbacks;

import com.app.nebby_user.modal.RescheduleModel;

/**
 * Reports through onRescheduleModel methods, separate from ReschedulePresenter.reschedule's
 * onReschedule methods.
 */
public class RescheduleCallback implements u.d_2<RescheduleModel> {

    public final ReschedulePresenter presenter;

    public RescheduleCallback(ReschedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<RescheduleModel> call, Throwable t) {
        presenter.view.onRescheduleModelError(t);
    }

    @Override
    public void onResponse(u.b<RescheduleModel> call, u.x<RescheduleModel> response) {
        presenter.view.onRescheduleModelLoaded(response);
    }
}

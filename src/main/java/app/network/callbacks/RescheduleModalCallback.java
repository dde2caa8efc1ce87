package app.network.callbacks;

import com.app.nebby_user.modal.RescheduleModal;

/**
 * Uses the onRescheduleModal methods, kept apart from RescheduleCallback's onRescheduleModel
 * methods.
 */
public class RescheduleModalCallback implements u.d_2<RescheduleModal> {

    public final ReschedulePresenter presenter;

    public RescheduleModalCallback(ReschedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<RescheduleModal> call, Throwable t) {
        presenter.view.onRescheduleModalError(t);
    }

    @Override
    public void onResponse(u.b<RescheduleModal> call, u.x<RescheduleModal> response) {
        presenter.view.onRescheduleModalLoaded(response);
    }
}

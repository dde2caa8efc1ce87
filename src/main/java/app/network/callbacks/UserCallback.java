package app.network.callbacks;

import com.app.nebby_user.modal.User;

/**
 * Reports user data for the reschedule screen; failures go to onRescheduleUserError.
 */
public class UserCallback implements u.d_2<User> {

    public final ReschedulePresenter presenter;

    public UserCallback(ReschedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(u.b<User> call, Throwable t) {
        presenter.view.onRescheduleUserError(t);
    }

    @Override
    public void onResponse(u.b<User> call, u.x<User> response) {
        presenter.view.onRescheduleUserLoaded(response);
    }
}

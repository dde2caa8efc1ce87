package app.citysearch;

import com.app.nebby_user.modal.RescheduleModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.Objects;

/**
 * Both callbacks ignore the call result. The only work is reading owner.homeView and checking
 * that it is set.
 */
public final class AcceptRescheduleCallback implements Callback<RescheduleModel> {
    public final HomePresenter owner;

    public AcceptRescheduleCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<RescheduleModel> call, Throwable t) {
        ActivityHost homeView = owner.homeView;
        // the result is not used; only the view is required to be set
        Objects.requireNonNull(homeView);
    }

    @Override
    public void onResponse(Call<RescheduleModel> call, Response<RescheduleModel> response) {
        ActivityHost homeView = owner.homeView;
        // the result is not used; only the view is required to be set
        Objects.requireNonNull(homeView);
    }
}

/*
 * Receives the reply to HomePresenter.rejectBid. Both outcomes only check that the presenter still
 * has a view attached, throwing NullPointerException if attachView never ran, and leave the screen
 * unchanged.
 */
package app.citysearch;

import com.app.nebby_user.modal.RescheduleModel;

import java.util.Objects;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RescheduleCallback implements Callback<RescheduleModel> {

  public final HomePresenter presenter;

  public RescheduleCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(Call<RescheduleModel> call, Throwable t) {
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
  }

  @Override
  public void onResponse(Call<RescheduleModel> call, Response<RescheduleModel> response) {
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
  }
}

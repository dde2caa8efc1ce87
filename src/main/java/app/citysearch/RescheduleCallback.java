package app.citysearch;

import com.app.nebby_user.modal.RescheduleModel;

import java.util.Objects;

/**
 * Both outcomes only assert that the presenter still has a view. A null homeView throws
 * NullPointerException, and nothing else happens.
 */
public final class RescheduleCallback implements u.d_2<RescheduleModel> {

  public final HomePresenter presenter;

  public RescheduleCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(u.b<RescheduleModel> call, Throwable t) {
    HomeView homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
  }

  @Override
  public void onResponse(u.b<RescheduleModel> call, u.x<RescheduleModel> response) {
    HomeView homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
  }
}

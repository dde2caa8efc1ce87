package app.citysearch;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Notification;

import java.util.Objects;

import app.support.util.CommonUtils;

/**
 * Fills notiCount from the response. The spinner is hidden (8 is View.GONE) on both outcomes.
 */
public final class NotificationCountCallback implements u.d_2<Notification> {

  public final HomePresenter presenter;

  public NotificationCountCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(u.b<Notification> call, Throwable t) {
    HomeView homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
    ((HomeActivity) homeView).notifyProgress.setVisibility(8);
  }

  @Override
  public void onResponse(u.b<Notification> call, u.x<Notification> response) {
    HomeView homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
    final HomeActivity homeActivity = (HomeActivity) homeView;
    homeActivity.notifyProgress.setVisibility(8);
    // Without a body or code 200, the old text stays.
    if (response.b != null && (((Notification) response.b).responseCode == 200)) {
      homeActivity.notiCount.setText(CommonUtils.startBuilder("")
              .append((response.b).ntfyCount)
              .toString());
    }

  }
}

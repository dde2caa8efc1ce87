/*
 * Receives the reply to HomePresenter.updateNotificationCount and updates the counter text on
 * HomeActivity.
 */
package app.citysearch;

import android.view.View;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Notification;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills notiCount from the response. The spinner is hidden on both outcomes.
 */
public final class NotificationCountCallback implements Callback<Notification> {

  public final HomePresenter presenter;

  public NotificationCountCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(Call<Notification> call, Throwable t) {
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
    ((HomeActivity) homeView).notifyProgress.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(Call<Notification> call, Response<Notification> response) {
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
    final HomeActivity homeActivity = (HomeActivity) homeView;
    // The spinner is hidden before the code check, so a null body or non-200 code leaves the
    // previous count shown.
    homeActivity.notifyProgress.setVisibility(View.GONE);
    if (response.body() != null && (response.body().responseCode == 200)) {
      // The count is written as its decimal text, e.g. 5 becomes "5".
      homeActivity.notiCount.setText(String.valueOf((response.body()).ntfyCount));
    }

  }
}

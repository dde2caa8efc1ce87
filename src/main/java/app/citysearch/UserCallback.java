/*
 * Handles a User reply by resetting the spinner and button that HomeDataCallback stored on
 * HomeActivity. It then closes loadingDialog on a 200 code, or shows a toast on any other result
 * or on a network failure.
 */
package app.citysearch;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import app.cart.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserCallback implements Callback<User> {

  public final HomePresenter presenter;

  public UserCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(Call<User> call, Throwable t) {
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
    final HomeActivity homeActivity = (HomeActivity) homeView;
    // Both outcomes hide the spinner and show the button again.
    homeActivity.progressBar.setVisibility(View.GONE);
    // progressBar and retryButton must already be set, as HomeDataCallback does when it builds the
    // privacy dialog; otherwise this throws NullPointerException.
    homeActivity.retryButton.setVisibility(View.VISIBLE);
    // No toast is shown while the activity is finishing. An unknown host gives a no-connection
    // text, a socket timeout gives a not-responding text, and any other error gives a
    // failed-to-connect text.
    if (!homeActivity.isFinishing()) {
      String msg;
      if (t instanceof UnknownHostException) {
        msg = "No Internet Connection";
      } else {
        if (t instanceof SocketTimeoutException) {
          msg = "Server is not responding. Please try again";
        } else {
          msg = t instanceof ConnectException ? "Failed to connect server" : "Failed to connect server";
        }
      }
      Toast.makeText(homeActivity, msg, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onResponse(Call<User> call, Response<User> response) {
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
    final HomeActivity homeActivity = (HomeActivity) homeView;
    homeActivity.progressBar.setVisibility(View.GONE);
    homeActivity.retryButton.setVisibility(View.VISIBLE);
    // Only a 200 code closes the dialog; a null body or other code leaves it open and shows a
    // toast instead.
    if (response.body() != null && (response.body().getResponseCode() == 200)) {
      Dialog dialog = homeActivity.loadingDialog;
      // The null and isShowing checks skip the dismiss when no privacy dialog was built or it is
      // already closed.
      if (dialog != null && dialog.isShowing()) {
        homeActivity.loadingDialog.dismiss();
      }
    } else {
      AppUtils.showToast(homeActivity, null, "Failed to connect server");
    }

  }
}

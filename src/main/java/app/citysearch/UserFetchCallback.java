/*
 * Retrofit callback for a User request started by HomePresenter. Both outcomes reach HomeActivity
 * through the presenter's homeView: a failure hides the nav progress bar and toasts a network
 * error, and a response goes to handleLogoutResponse.
 */
package app.citysearch;

import android.view.View;
import android.widget.Toast;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.Objects;

public final class UserFetchCallback implements Callback<User> {
    public final HomePresenter owner;

    public UserFetchCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        ActivityHost homeView = owner.homeView;
        // A null homeView throws NullPointerException here instead of at the cast; a view that is
        // not a HomeActivity fails the cast.
        Objects.requireNonNull(homeView);
        final HomeActivity activity = (HomeActivity)homeView;

        // A finishing activity gets no view updates or toasts.
        if (activity.isFinishing()) return;
        activity.navProgress.setVisibility(View.GONE);
        // Only these three network errors show a toast; any other Throwable just hides the
        // progress bar.
        if (t instanceof UnknownHostException) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(activity, "Failed to connect server", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        ActivityHost homeView = owner.homeView;
        // Every response, whether success or HTTP error, is passed on without a check.
        Objects.requireNonNull(homeView);
        ((HomeActivity)homeView).handleLogoutResponse(response);
    }
}

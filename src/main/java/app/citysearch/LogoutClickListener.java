/*
 * Dialog button handler that logs the current user out. It shows the navigation progress view and
 * enqueues a logout call with the user's token and a request carrying their id. The result goes to
 * a UserFetchCallback bound to the home presenter. With no signed-in user it does nothing.
 */
package app.citysearch;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.LoginRequest;
import com.app.nebby_user.modal.User;

import app.network.api.ApiProvider;

public class LogoutClickListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public LogoutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (User.getUser() != null) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.id = User.getUser().id;
            activity.navProgress.setVisibility(View.VISIBLE);
            HomePresenter presenter = activity.presenter;
            String token = User.getUser().token;
            ApiProvider api = presenter.cityApi;
            api.getUserApi().logout(token, loginRequest).enqueue(new UserFetchCallback(presenter));
        }
    }
}

/*
 * On click, sends the signed-in user's token and id to the privacy-update endpoint. Before
 * enqueuing, it shows the progress bar and hides the retry button. The result goes to a
 * UserCallback bound to the home presenter. With no user it only dismisses the loading dialog.
 */
package app.citysearch;

import android.view.View;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;

import app.network.api.ApiProvider;

public class LogoutConfirmListener implements View.OnClickListener {

    public final HomeActivity activity;

    public LogoutConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (User.getUser() == null) {
            activity.loadingDialog.dismiss();
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.retryButton.setVisibility(View.INVISIBLE);
            HomePresenter presenter = activity.presenter;
            String token = User.getUser().token;
            String id = User.getUser().id;
            ApiProvider api = presenter.cityApi;
            api.getUserApi().updatePrivacy(token, id).enqueue(new UserCallback(presenter));
        }
    }
}

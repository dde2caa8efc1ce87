/*
 * Handler callback that runs a category search for message code 100, using the search box text and
 * the app's current city. A signed-in user searches with their token and id. A guest uses the
 * stored launch token with an empty id, and with no launch data nothing is sent. Empty text or any
 * other code does nothing.
 */
package app.citysearch;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.User;

public class SearchHandler implements Handler.Callback {

    public final HomeActivity activity;

    public SearchHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int i = msg.what;
        if (i == 100) {
            if (!TextUtils.isEmpty(activity.search.getText())) {
                User user = User.getUser();
                if (user == null) {
                    Launch launch = Launch.loadLaunch();
                    if (launch != null) {
                        activity.presenter.loadCategories(launch.getToken(), "", BmApplication.getInstance().getCity(), activity.search.getText().toString());
                    }
                } else {
                    activity.presenter.loadCategories(user.token, user.id, BmApplication.getInstance().getCity(), activity.search.getText().toString());
                }
            }
        }
        // Returning false tells Handler that the message is not consumed, so its own handleMessage
        // still runs.
        return false;
    }
}

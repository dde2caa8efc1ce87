/*
 * Picasso load callback that ignores both success and error.
 */
package app.citysearch;

import com.app.nebby_user.home.HomeActivity;
import com.squareup.picasso.Callback;

public class ProgressNoOpCallback implements Callback {

    /**
     * The activity is not stored.
     */
    public ProgressNoOpCallback(HomeActivity activity) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {

    }
}

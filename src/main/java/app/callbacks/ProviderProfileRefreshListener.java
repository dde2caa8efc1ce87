/*
 * Hides the same loadBar as the other profile listeners, on Picasso success and on error alike.
 * The exception is dropped.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.ProviderProfileActivity;

public class ProviderProfileRefreshListener implements com.squareup.picasso.Callback {

    public final ProviderProfileActivity activity;

    public ProviderProfileRefreshListener(ProviderProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.loadBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        activity.loadBar.setVisibility(View.GONE);
    }
}

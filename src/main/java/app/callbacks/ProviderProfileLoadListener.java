/*
 * Hides the provider profile loadBar when Picasso finishes with either result. The error's
 * exception is not inspected or reported.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.ProviderProfileActivity;

public class ProviderProfileLoadListener implements com.squareup.picasso.Callback {

    public final ProviderProfileActivity activity;

    public ProviderProfileLoadListener(ProviderProfileActivity activity) {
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

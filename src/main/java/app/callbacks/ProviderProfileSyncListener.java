/*
 * Hides the provider profile loadBar whichever way the Picasso request ends. The loading indicator
 * therefore clears on failure too.
 */
package app.callbacks;

import android.view.View;

import com.app.nebby_user.ProviderProfileActivity;

public class ProviderProfileSyncListener implements com.squareup.picasso.Callback {

    public final ProviderProfileActivity activity;

    public ProviderProfileSyncListener(ProviderProfileActivity activity) {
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

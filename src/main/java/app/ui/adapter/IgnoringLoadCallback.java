/*
 * Picasso image-load callback whose success and error handlers both do nothing, ignoring load
 * outcomes.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class IgnoringLoadCallback implements Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exc) {
    }

    public IgnoringLoadCallback(BidsCountAdapter bidCountHandler) {
    }
}

/*
 * A Picasso load callback that does nothing on success or on error, so failed image loads go
 * unreported.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public final class FeedImageCallback implements Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}

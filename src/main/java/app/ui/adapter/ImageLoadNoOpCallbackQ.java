/*
 * Picasso callback whose success and error handlers both do nothing.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class ImageLoadNoOpCallbackQ implements Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }

    /**
     * The host argument is accepted but not kept.
     */
    public ImageLoadNoOpCallbackQ(BookingAcceptedAdapter host) {
    }
}

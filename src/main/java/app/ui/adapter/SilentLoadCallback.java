/*
 * Picasso image-load callback whose success and error handlers are both empty, so loads report
 * nothing.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class SilentLoadCallback implements Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exc) {
    }

    public SilentLoadCallback(AcceptedBookingAdapter callbackOwner) {
    }
}

/*
 * Picasso load callback that does nothing on success or on error.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class EmptyImageCallback implements Callback {
    public EmptyImageCallback(AcceptedBookingAdapter adapter) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}

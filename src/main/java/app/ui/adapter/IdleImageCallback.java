/*
 * Picasso load callback that does nothing on success or on error.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class IdleImageCallback implements Callback {
    public IdleImageCallback(BookingOngoingAdapter adapter) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}

/*
 * A Picasso load callback that ignores both success and failure; the adapter passed in is not
 * kept.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class EmptyImageLoadCallback implements Callback {
    public EmptyImageLoadCallback(BookingAcceptedAdapter bookingAcceptedAdapter) {
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }
}

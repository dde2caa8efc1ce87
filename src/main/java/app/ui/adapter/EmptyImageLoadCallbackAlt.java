/*
 * A Picasso load callback that ignores both success and failure; the adapter passed in is not
 * kept.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class EmptyImageLoadCallbackAlt implements Callback {
    public EmptyImageLoadCallbackAlt(BookingAcceptedAdapter bookingAcceptedAdapter) {
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }
}

/*
 * Picasso callback for accepted-booking images that ignores both errors and successes.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class EmptyLoadCallback implements Callback {
    public EmptyLoadCallback(AcceptedBookingAdapter owner) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }
}

/*
 * Picasso callback that does nothing after a load succeeds or fails.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class EmptyImageCallback3 implements Callback {
    public EmptyImageCallback3(AcceptedBookingAdapter owner) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}

package app.ui.adapter;

import com.squareup.picasso.Callback;

/**
 * Ignores both load success and load error. The adapter argument is not stored.
 */
public class QuietImageCallback implements Callback {
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }

    public QuietImageCallback(CancelledBookingBidAdapter adapter) {
    }
}

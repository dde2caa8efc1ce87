/*
 * Picasso callback whose success and error handlers both do nothing.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class ImageLoadNoOpCallback implements Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }

    /**
     * The adapter argument is accepted but not kept.
     */
    public ImageLoadNoOpCallback(BookingHistoryAdapter adapter) {
    }
}

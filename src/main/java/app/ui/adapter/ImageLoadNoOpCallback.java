package app.ui.adapter;

import app.support.image.ImageCallback;

/**
 * Ignores both load outcomes; the adapter argument is not kept.
 */
public class ImageLoadNoOpCallback implements ImageCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }

    public ImageLoadNoOpCallback(BookingHistoryAdapter adapter) {
    }
}

package app.ui.adapter;

import app.support.image.ImageCallback;

/**
 * Ignores both load outcomes; the host argument is not kept.
 */
public class ImageLoadNoOpCallbackQ implements ImageCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }

    public ImageLoadNoOpCallbackQ(CallbackHost host) {
    }
}

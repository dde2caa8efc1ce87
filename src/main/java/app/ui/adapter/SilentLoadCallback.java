package app.ui.adapter;

/**
 * Both load outcomes are ignored, and the constructor argument is not kept.
 */
public class SilentLoadCallback implements d.n.a.e {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exc) {
    }

    public SilentLoadCallback(CallbackOwner callbackOwner) {
    }
}

package app.ui.adapter;

/**
 * Ignores both load results. The adapter argument is not stored.
 */
public class BlankImageCallback implements d.n.a.e {
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }

    public BlankImageCallback(BidSlotHandler adapter) {
    }
}

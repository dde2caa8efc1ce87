package app.ui.adapter;

/**
 * Both load outcomes are ignored, and the constructor argument is not kept.
 */
public class IgnoringLoadCallback implements d.n.a.e {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exc) {
    }

    public IgnoringLoadCallback(BidCountHandler bidCountHandler) {
    }
}

package app.ui.adapter;

import d.n.a.e;

/**
 * Load callback whose outcomes both leave the view untouched.
 */
public class HideNothingLoadCallback implements e {
    public HideNothingLoadCallback(BidGroupAdapter adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exception) {
    }
}

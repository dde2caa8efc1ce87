package app.ui.adapter;

import d.n.a.e;

/**
 * Load callback whose handlers do nothing. The owner argument is ignored.
 */
public class EmptyLoadCallback implements e {
    public EmptyLoadCallback(CallbackOwner owner) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }
}

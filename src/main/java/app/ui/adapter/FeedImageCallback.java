package app.ui.adapter;

import d.n.a.e;

/**
 * Does nothing on success or failure, so load errors are not reported.
 */
public final class FeedImageCallback implements e {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}

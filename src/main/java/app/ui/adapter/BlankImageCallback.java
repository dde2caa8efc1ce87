package app.ui.adapter;

import com.squareup.picasso.Callback;

/**
 * Ignores both load results. The adapter argument is not stored.
 */
public class BlankImageCallback implements Callback {
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }

    public BlankImageCallback(FinderCompleteHistoryAdapter adapter) {
    }
}

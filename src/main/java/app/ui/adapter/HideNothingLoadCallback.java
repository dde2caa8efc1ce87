/*
 * Picasso callback that accepts both load outcomes and takes no action on either.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class HideNothingLoadCallback implements Callback {
    public HideNothingLoadCallback(BidsCountHost adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exception) {
    }
}

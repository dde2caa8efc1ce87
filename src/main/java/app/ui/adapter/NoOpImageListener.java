/*
 * Picasso callback that ignores both the success and the failure of an image load.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class NoOpImageListener implements Callback {
    public NoOpImageListener(FinderCompleteHistoryAdapter bidSlotHandler) {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {

    }
}

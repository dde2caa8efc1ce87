/*
 * Picasso load callback for the history adapter whose success and failure handlers do nothing, so
 * load results are ignored.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class EmptyImageCallback2 implements Callback {
    public EmptyImageCallback2(FinderCompleteHistoryAdapter handler) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }

}

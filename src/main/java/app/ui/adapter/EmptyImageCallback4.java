/*
 * A Picasso callback that ignores both load success and failure and never stores its constructor
 * argument.
 */
package app.ui.adapter;

import com.squareup.picasso.Callback;

public class EmptyImageCallback4 implements Callback {

    public EmptyImageCallback4(AcceptedBookingAdapter owner) {
        //do nothing
    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    public void onSuccess() {

    }

}

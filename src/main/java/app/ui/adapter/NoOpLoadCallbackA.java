package app.ui.adapter;

import com.squareup.picasso.Callback;

// Image load callback that ignores both outcomes.
public class NoOpLoadCallbackA implements Callback {


    /**
     * The host argument is not kept; neither callback refers back to it.
     */
    public NoOpLoadCallbackA(BookingAcceptedAdapter host) {
        super();
    }

    @Override
    public void onError(Exception e) {


    }

    @Override
    public void onSuccess() {
    }
}

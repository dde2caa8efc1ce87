package app.ui.adapter;

import com.squareup.picasso.Callback;

// Image load callback that ignores both outcomes.
public class NoOpLoadCallbackC implements Callback {


    /**
     * The holder argument is not kept; neither callback refers back to it.
     */
    public NoOpLoadCallbackC(CancelledBookingBidAdapter holder) {
        super();
    }

    @Override
    public void onError(Exception e) {


    }

    @Override
    public void onSuccess() {
    }
}

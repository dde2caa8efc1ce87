package app.ui.adapter;

import d.n.a.e;

// Image load callback that ignores both outcomes.
public class NoOpLoadCallbackC implements e {


    /**
     * The holder argument is not kept; neither callback refers back to it.
     */
    public NoOpLoadCallbackC(BookingFragmentHolder holder) {
        super();
    }

    @Override
    public void onError(Exception e) {


    }

    @Override
    public void onSuccess() {
    }
}

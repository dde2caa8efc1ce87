package app.ui.adapter;

import d.n.a.e;

// Image load callback that ignores both outcomes.
public class NoOpLoadCallbackA implements e {


    /**
     * The host argument is not kept; neither callback refers back to it.
     */
    public NoOpLoadCallbackA(CallbackHost host) {
        super();
    }

    @Override
    public void onError(Exception e) {


    }

    @Override
    public void onSuccess() {
    }
}

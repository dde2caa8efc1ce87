package app.ui.adapter;

import d.n.a.e;

// Image load callback that ignores both outcomes.
public class NoOpLoadCallbackB implements e {


    /**
     * The host argument is not kept; neither callback refers back to it.
     */
    public NoOpLoadCallbackB(CallbackHost host) {
        super();
    }

    @Override
    public void onError(Exception e) {


    }

    @Override
    public void onSuccess() {
    }
}

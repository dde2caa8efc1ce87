package app.ui.adapter;

import d.n.a.e;

/**
 * Image callback whose success and error handlers do nothing. The handler argument is ignored.
 */
public class EmptyImageCallback2 implements e {
    public EmptyImageCallback2(BidSlotHandler handler) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }

}

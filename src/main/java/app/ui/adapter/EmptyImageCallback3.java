package app.ui.adapter;

import d.n.a.e;

/**
 * Image load callback that ignores both success and error. The owner argument is accepted but not
 * kept.
 */
public class EmptyImageCallback3 implements e {
    public EmptyImageCallback3(CallbackOwner owner) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}

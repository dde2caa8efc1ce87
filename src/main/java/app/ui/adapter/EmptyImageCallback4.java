package app.ui.adapter;

/**
 * Both callbacks have empty bodies. The owner argument is not stored.
 */
public class EmptyImageCallback4 implements d.n.a.e {

    public EmptyImageCallback4(CallbackOwner owner) {
        //do nothing
    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    public void onSuccess() {

    }

}

package app.ui.adapter;

public class EmptyImageCallback implements d.n.a.e {
    /**
     * The adapter argument is not kept, and both load outcomes are ignored.
     */
    public EmptyImageCallback(AcceptedBookingAdapter adapter) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}

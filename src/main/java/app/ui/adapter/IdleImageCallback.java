package app.ui.adapter;

public class IdleImageCallback implements d.n.a.e {
    /**
     * The adapter argument is not kept, and both load outcomes are ignored.
     */
    public IdleImageCallback(BookingOngoingAdapter adapter) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}

package app.ui.adapter;

/**
 * Ignores both load success and load error. The adapter argument is not stored.
 */
public class QuietImageCallback implements d.n.a.e {
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }

    public QuietImageCallback(BookingFragmentHolder adapter) {
    }
}

package app.callbacks;

/**
 * Both outcomes are ignored, and the fragment argument is not kept.
 */
public class NoOpProgressListener implements d.n.a.e {

    public NoOpProgressListener(ServiceFeedbackFragment activity) {}

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}

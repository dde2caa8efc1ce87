/*
 * Takes Picasso load results and ignores both outcomes. The fragment passed in is not kept.
 */
package app.callbacks;

public class NoOpProgressListener implements com.squareup.picasso.Callback {

    public NoOpProgressListener(ServiceFeedbackFragment activity) {}

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}

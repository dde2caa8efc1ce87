/*
 * Shared no-op failure listener for Play services tasks; INSTANCE can be reused because the class
 * holds no state.
 */
package app.forgot.ui;

import com.google.android.gms.tasks.OnFailureListener;

public final class IgnoreFailureListener implements OnFailureListener {
    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    @Override
    public final void onFailure(Exception it) {
        // Failures are ignored
    }
}

/*
 * Stateless no-op success listener for Void tasks, shared through the raw-typed INSTANCE; its type
 * parameter goes unused.
 */
package app.forgot.ui;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final VoidSuccessListener INSTANCE = new VoidSuccessListener();
    @Override
    public void onSuccess(Void aVoid) {
    }
}

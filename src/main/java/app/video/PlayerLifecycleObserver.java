package app.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Releases the player of a VideoPlayer when the screen it plays on is destroyed. It observes the
 * player's context only when that context is itself a LifecycleOwner.
 */
public class PlayerLifecycleObserver implements LifecycleEventObserver {

    public final VideoPlayer player;

    public PlayerLifecycleObserver(VideoPlayer player) {
        this.player = player;
        if (player.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) player.getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            player.release();
        }
    }
}

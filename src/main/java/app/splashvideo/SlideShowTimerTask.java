/*
 * Bridges a Timer to a Handler: each tick posts the runnable, so it runs on the handler's thread
 * rather than the timer's. The activity argument is not kept.
 */
package app.splashvideo;

import android.os.Handler;

import com.app.nebby_user.user.splashvideo.SplashVideoActivity;

import java.util.TimerTask;

public class SlideShowTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public SlideShowTimerTask(SplashVideoActivity activity, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}

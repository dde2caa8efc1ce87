/*
 * Bridges a Timer to a Handler: each tick posts the wrapped Runnable, so it runs on the Handler's
 * thread, not the timer's.
 */
package app.citysearch;

import android.os.Handler;

import com.app.nebby_user.home.HomeActivity;

import java.util.TimerTask;

public class HandlerTimerTask extends TimerTask {

  public final Handler handler;
  public final Runnable task;

  public HandlerTimerTask(final HomeActivity activity,  final Handler handler, final Runnable task) {
    this.handler = handler;
    this.task= task;
  }

  @Override
  public void run() {
    handler.post(task);
  }
}

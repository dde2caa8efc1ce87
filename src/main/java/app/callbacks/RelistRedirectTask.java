/*
 * After a three-second pause, starts HomeActivity from RelistActivity as the root of a fresh task.
 * The intent carries the action getsrvcBids and a fromService extra.
 */
package app.callbacks;

import android.content.Intent;

import com.app.nebby_user.RelistActivity;
import com.app.nebby_user.home.HomeActivity;

public class RelistRedirectTask implements Runnable {

    public final RelistActivity activity;

    public RelistRedirectTask(RelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Blocks whichever thread runs this task for 3000 ms.
            Thread.sleep(3000);
            Intent broadCast = new Intent(activity, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the existing task, so
            // pressing back cannot return to the relist screen.
            broadCast.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            broadCast.setAction("getsrvcBids");
            broadCast.putExtra("fromService", "service");
            activity.startActivity(broadCast);
        } catch (InterruptedException e) {
            // An interrupt skips the navigation entirely; only the stack trace is printed.
            e.printStackTrace();
        }
    }
}

package app.launch;

import com.app.nebby_user.modal.Token;
import com.app.nebby_user.user.splash.SplashActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Saves the task's result with Token.saveToken when task.isSuccessful() holds. The activity argument is not
 * kept.
 */
public class TokenCompleteListener implements OnCompleteListener<String> {

    public TokenCompleteListener(SplashActivity activity) {
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Token.saveToken(task.getResult());
        } else {

            task.getException();
        }
    }
}

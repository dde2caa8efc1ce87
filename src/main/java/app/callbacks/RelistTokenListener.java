/*
 * Saves the Firebase instance ID token once the token request succeeds. On failure the exception
 * is fetched and dropped, so nothing is saved or reported.
 */
package app.callbacks;

import com.app.nebby_user.RelistActivity;
import com.app.nebby_user.modal.Token;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class RelistTokenListener implements OnCompleteListener<InstanceIdResult> {

    public RelistTokenListener(RelistActivity activity) {}

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            task.getException();
        } else {
            Token.saveToken(task.getResult().getToken());
        }
    }
}

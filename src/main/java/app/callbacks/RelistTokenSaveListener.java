/*
 * Applies the same token-saving rule for ReListBuyNowActivity.
 */
package app.callbacks;

import com.app.nebby_user.ReListBuyNowActivity;
import com.app.nebby_user.modal.Token;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class RelistTokenSaveListener implements OnCompleteListener<InstanceIdResult> {

    /**
     * The activity is not stored, so an instance keeps no state between completions.
     */
    public RelistTokenSaveListener(ReListBuyNowActivity activity) {}

    /**
     * When the task succeeded, its token is saved. Otherwise only getException() is called.
     */
    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            task.getException();
        } else {
            Token.saveToken(task.getResult().getToken());
        }
    }
}

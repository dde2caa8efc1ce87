/*
 * Play services success listener for a task with no result. The activity argument is not stored.
 */
package app.signup;

import com.app.nebby_user.user.signup.SignupActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public class SignupSuccessListener implements OnSuccessListener<Void> {

    public SignupSuccessListener(SignupActivity activity) {
    }

    @Override
    public void onSuccess(Void unused) {
        // Nothing to do on success.
    }
}

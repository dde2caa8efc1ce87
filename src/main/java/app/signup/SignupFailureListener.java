/*
 * Play services failure listener that takes the signup activity but does not keep it.
 */
package app.signup;

import com.app.nebby_user.user.signup.SignupActivity;

import com.google.android.gms.tasks.OnFailureListener;

public class SignupFailureListener implements OnFailureListener {

    public SignupFailureListener(SignupActivity activity) {
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are ignored here.
    }
}

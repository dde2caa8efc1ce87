/*
 * Callback for a Success reply, tied to a FirebaseRegistrar whose view must be a
 * MyFirebaseMessagingService1. On success it reads the body without acting on it; on failure it
 * logs the error message and stack trace under the class tag.
 */
package app.network.callbacks;

import android.util.Log;

import com.app.nebby_user.modal.Success;
import com.app.nebby_user.receiver.MyFirebaseMessagingService1;

import java.util.Objects;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class FirebaseTokenCallback implements Callback<Success> {
    public final FirebaseRegistrar holder;

    public FirebaseTokenCallback(FirebaseRegistrar holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        // The cast throws ClassCastException for any other view type, and requireNonNull throws
        // when the holder's view is null.
        MyFirebaseMessagingService1 instnc = (MyFirebaseMessagingService1) this.holder.view;
        Objects.requireNonNull(instnc);
        String text = "response" + response;
        if (response != null) {
            Success s = response.body();
            if (s != null) {
            }
        }
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        MyFirebaseMessagingService1 instnc = (MyFirebaseMessagingService1) this.holder.view;
        Objects.requireNonNull(instnc);
        Log.e("FirebaseTokenCallback", "Token registration failed: " + t.getMessage(), t);
    }
}

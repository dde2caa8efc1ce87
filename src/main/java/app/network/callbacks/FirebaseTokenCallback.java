package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import com.app.nebby_user.receiver.MyFirebaseMessagingService1;

import java.util.Objects;

/**
 * holder.view must be a MyFirebaseMessagingService1. The cast throws ClassCastException otherwise,
 * and requireNonNull throws if it is null.
 */
public class FirebaseTokenCallback implements u.Callback<Success> {
    public final FirebaseRegistrar holder;

    public FirebaseTokenCallback(FirebaseRegistrar holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<Success> call, u.Response<Success> response) {
        MyFirebaseMessagingService1 instnc = (MyFirebaseMessagingService1) this.holder.view;
        Objects.requireNonNull(instnc);
        String text = "response" + response;
        if (response != null) {
            Success s = response.b;
            if (s != null) {
            }
        }
    }

    @Override
    public void onFailure(u.Call<Success> call, Throwable t) {
        MyFirebaseMessagingService1 instnc = (MyFirebaseMessagingService1) this.holder.view;
        Objects.requireNonNull(instnc);
        t.getMessage();
    }
}

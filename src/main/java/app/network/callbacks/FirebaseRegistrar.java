/*
 * Registers a device id with the server through receiveNotification, sent together with the user
 * token. The view must be a MyFirebaseMessagingService1: both callbacks cast it and check it for
 * null, throwing if either check fails. Beyond those checks the callbacks change no state in this
 * class.
 */
package app.network.callbacks;

import app.api.callback.CityTagCallback;
import app.network.api.ApiProvider;

import com.app.nebby_user.modal.Success;
import com.app.nebby_user.receiver.MyFirebaseMessagingService1;

import java.util.Objects;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class FirebaseRegistrar {
    public CityTagCallback view;
    public ApiProvider apiClient;

    public FirebaseRegistrar(CityTagCallback view) {
        this.view = view;
        if (this.apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }

    /**
     * The request is enqueued, so this method returns before the server answers.
     */
    public void registerDevice(String token, String deviceId) {
        Call<Success> call = this.apiClient.getUserApi().receiveNotification(token, deviceId);
        call.enqueue(new Callback<Success>() {
            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                MyFirebaseMessagingService1 instnc = (MyFirebaseMessagingService1) view;
                Objects.requireNonNull(instnc);
                Success s = response.body();
            }

            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                // Outer-class reference to the same field that the success path reads as view.
                MyFirebaseMessagingService1 instnc = (MyFirebaseMessagingService1) FirebaseRegistrar.this.view;
                Objects.requireNonNull(instnc);
                t.getMessage();
            }
        });
    }

}

/*
 * Sends the app launch request through Retrofit and hands the outcome to a LaunchCallback. bind
 * must come before fetchLaunch, because bind creates the ApiProvider that fetchLaunch needs.
 */
package app.launch;

import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.LaunchRequest;

import java.util.Objects;

import app.network.api.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LaunchPresenter {
    public LaunchCallback callback;
    public ApiProvider apiService;

    /**
     * Sets the screen that receives the launch result and the API client the request goes
     * through.
     */
    public final void bind(LaunchCallback callback) {
        this.callback = callback;
        this.apiService = new ApiProvider();
    }

    public final void fetchLaunch(LaunchRequest request) {
        ApiProvider provider = this.apiService;
        // Throws NullPointerException when bind was never called.
        Objects.requireNonNull(provider);
        Call<Launch> launchCall = provider.getUserApi().launchApp(request);
        Callback<Launch> launchCallback = new Callback<Launch>() {
            @Override
            public void onFailure(Call<Launch> call, Throwable t) {
                // callback is read when the reply arrives, so the receiver set by the latest bind
                // gets it.
                LaunchCallback listener = callback;
                Objects.requireNonNull(listener);
                listener.onProfileFailure(t);
            }

            @Override
            public void onResponse(Call<Launch> call, Response<Launch> response) {
                LaunchCallback listener = callback;
                Objects.requireNonNull(listener);
                // Retrofit calls onResponse for HTTP error codes too, so the receiver must check
                // the response itself. Only transport failures reach onProfileFailure.
                listener.onLaunchResponse(response);
            }
        };
        launchCall.enqueue(launchCallback);
    }
}

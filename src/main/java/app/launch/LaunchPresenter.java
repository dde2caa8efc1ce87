package app.launch;

import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.LaunchRequest;

import app.network.api.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LaunchPresenter {
    public LaunchCallback callback;
    public ApiProvider apiService;


    /**
     * Sends the launch request asynchronously. apiService and callback must be set first; the
     * callback field is read only when the result arrives.
     */
    public final void fetchLaunch(LaunchRequest request) {
        o.r.b.e.f(request, "request");
        ApiProvider provider = this.apiService;
        o.r.b.e.d(provider);
        Call<Launch> launchCall = provider.getUserApi().getLaunch(request);
        Callback<Launch> launchCallback = new Callback<Launch>() {
            @Override
            public void onFailure(Call<Launch> call, Throwable t) {
                o.r.b.e.f(call, "call");
                o.r.b.e.f(t, "t");
                LaunchCallback listener = callback;
                o.r.b.e.d(listener);
                // Launch failures are reported through onProfileFailure.
                listener.onProfileFailure(t);
            }

            @Override
            public void onResponse(Call<Launch> call, Response<Launch> response) {
                o.r.b.e.f(call, "call");
                o.r.b.e.f(response, "response");
                LaunchCallback listener = callback;
                o.r.b.e.d(listener);
                listener.onLaunchResponse(response);
            }
        };
        launchCall.enqueue(launchCallback);
    }
}

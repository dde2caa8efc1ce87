/*
 * Fetches the home city configuration through the user API and hands the Retrofit response or
 * failure to the attached CityCallback. attachView stores the callback and creates the API
 * provider on first use. loadCities enqueues an asynchronous call, and when it completes it
 * reports to whichever callback is attached at that time.
 */
package app.citysearch;

import com.app.nebby_user.home.HomeCityModal;

import app.network.api.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CityRepository {

    public CityCallback callback;
    public ApiProvider api;

    /**
     * Must run before loadCities. The ApiProvider is created only once.
     */
    public final void attachView(CityCallback view) {
        callback = view;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    public final void loadCities(String token, String language, double lat, double lng) {
        api.getUserApi().getHomeConfig(token, language, lat, lng).enqueue(new Callback<HomeCityModal>() {
            @Override
            public void onFailure(Call<HomeCityModal> call, Throwable t) {
                callback.onCitiesError(t);
            }

            @Override
            public void onResponse(Call<HomeCityModal> call, Response<HomeCityModal> response) {
                // Non-2xx responses also arrive here, since Retrofit reports only transport
                // failures to onFailure.
                callback.onCities(response);
            }
        });
    }
}

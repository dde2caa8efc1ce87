/*
 * Receives the result of the home city request: either a response or a failure.
 */
package app.citysearch;

import com.app.nebby_user.home.HomeCityModal;

import retrofit2.Response;

public interface CityCallback {
    void onCities(Response<HomeCityModal> response);

    void onCitiesError(Throwable t);
}

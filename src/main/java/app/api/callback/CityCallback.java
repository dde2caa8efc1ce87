/*
 * Two handlers receive City responses, one for cities and one for city names, and they have a
 * single failure handler.
 */
package app.api.callback;

import com.app.nebby_user.drawer.partner_register.partnet_detail.City;

import retrofit2.Response;

public interface CityCallback {
    void onCitiesLoaded(Response<City> response);

    void onCityNamesLoaded(Response<City> response);

    void onCityError(Throwable t);
}

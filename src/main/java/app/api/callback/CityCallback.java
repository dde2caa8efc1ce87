package app.api.callback;

import com.app.nebby_user.drawer.partner_register.partnet_detail.City;

import u.Response;

/**
 * Both load handlers receive Response<City> and share one error handler.
 */
public interface CityCallback {
    void onCityLoadedZ(Response<City> response);

    void onCityLoadedC(Response<City> response);

    void onCityError(Throwable t);
}

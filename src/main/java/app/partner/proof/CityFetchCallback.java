/*
 * Retrofit callback that passes the city-name reply, unchecked, to the view held by the
 * CityPresenter, so the view must handle error codes and empty bodies itself.
 */
package app.partner.proof;

import com.app.nebby_user.drawer.partner_register.partnet_detail.City;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityFetchCallback implements Callback<City> {
    public final CityPresenter presenter;

    @Override
    public void onResponse(Call<City> call, Response<City> response) {
        presenter.view.onCityNamesLoaded(response);
    }

    @Override
    public void onFailure(Call<City> call, Throwable t) {
        presenter.view.onCityError(t);
    }

    public CityFetchCallback(CityPresenter presenter) {
        this.presenter = presenter;
    }
}

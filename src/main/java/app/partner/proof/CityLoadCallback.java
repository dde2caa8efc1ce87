/*
 * Retrofit callback for the city list load: a reply goes unchecked to the presenter's view as
 * onCitiesLoaded, and a failure goes to onCityError, the same error path the name fetch uses.
 */
package app.partner.proof;

import com.app.nebby_user.drawer.partner_register.partnet_detail.City;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityLoadCallback implements Callback<City> {
    public final CityPresenter presenter;

    @Override
    public void onResponse(Call<City> call, Response<City> response) {
        presenter.view.onCitiesLoaded(response);
    }

    @Override
    public void onFailure(Call<City> call, Throwable t) {
        presenter.view.onCityError(t);
    }

    public CityLoadCallback(CityPresenter presenter) {
        this.presenter = presenter;
    }
}

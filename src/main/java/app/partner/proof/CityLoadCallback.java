package app.partner.proof;

import com.app.nebby_user.drawer.partner_register.partnet_detail.City;

import u.b;
import u.d_2;
import u.x;

/**
 * Hands the city load result to the presenter's view. Failures go to onCityError, which
 * CityFetchCallback shares.
 */
public class CityLoadCallback implements d_2<City> {
    public final CityPresenter presenter;

    @Override
    public void onResponse(b<City> call, x<City> response) {
        presenter.view.onCityLoaded(response);
    }

    @Override
    public void onFailure(b<City> call, Throwable t) {
        presenter.view.onCityError(t);
    }

    public CityLoadCallback(CityPresenter presenter) {
        this.presenter = presenter;
    }
}

package app.partner.proof;

import com.app.nebby_user.drawer.partner_register.partnet_detail.City;

import u.b;
import u.d_2;
import u.x;

/**
 * Same as CityLoadCallback, except success goes to onCityFetched so the view can tell the two
 * requests apart.
 */
public class CityFetchCallback implements d_2<City> {
    public final CityPresenter presenter;

    @Override
    public void onResponse(b<City> call, x<City> response) {
        presenter.view.onCityFetched(response);
    }

    @Override
    public void onFailure(b<City> call, Throwable t) {
        presenter.view.onCityError(t);
    }

    public CityFetchCallback(CityPresenter presenter) {
        this.presenter = presenter;
    }
}

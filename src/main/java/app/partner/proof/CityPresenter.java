package app.partner.proof;

import app.api.callback.CityCallback;
import app.network.api.ApiProvider;

public class CityPresenter {
    public CityCallback view;
    public ApiProvider apiClient;

    public CityPresenter(CityCallback view) {
        this.view = view;

        // apiClient is always null at this point, so every presenter creates its own ApiProvider.
        if (apiClient == null) {
            apiClient = new ApiProvider();
        }
    }

    /**
     * Loads the city list; the reply goes to onCitiesLoaded through CityLoadCallback.
     */
    public void loadCities() {
        apiClient.getUserApi().getCities().enqueue(new CityLoadCallback(this));
    }

    /**
     * Same list, fetched for a picker; the reply goes to onCityNamesLoaded through
     * CityFetchCallback.
     */
    public void fetchCity() {
        apiClient.getUserApi().getCityList().enqueue(new CityFetchCallback(this));
    }
}

package app.network.callbacks;

import app.api.callback.BaseTagCallback;
import app.network.api.ApiProvider;

/**
 * Holds the view and API client for the group sub-category screen; CategoryCallback updates the
 * screen with the result.
 */
public class SubCategoryPresenter {
    public BaseTagCallback view;
    public ApiProvider apiClient;

    public SubCategoryPresenter(BaseTagCallback view) {
        this.view = view;
        // apiClient is still null here, so each presenter builds its own ApiProvider.
        if (apiClient == null) {
            apiClient = new ApiProvider();
        }
    }
}

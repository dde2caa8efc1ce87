/*
 * Pairs a ConvertCallback view with a new ApiProvider; it has no methods of its own, so callers
 * use the public fields directly.
 */
package app.network.callbacks;

import app.api.callback.ConvertCallback;
import app.network.api.ApiProvider;

public class HomePresenter {
    public ConvertCallback view;
    public ApiProvider api;
    public HomePresenter(ConvertCallback view) {
        this.view = view;
        this.api = new ApiProvider();
    }

}

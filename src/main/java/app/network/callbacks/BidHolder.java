/*
 * Holds a view and an ApiProvider; apiClient is still null when the constructor checks it, so a
 * new provider is always created.
 */
package app.network.callbacks;

import app.api.callback.ImageTagCallback;
import app.network.api.ApiProvider;

public class BidHolder {

    public ImageTagCallback view;
    public ApiProvider apiClient;

    public BidHolder(ImageTagCallback view) {
        this.view = view;

        if (apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }
}

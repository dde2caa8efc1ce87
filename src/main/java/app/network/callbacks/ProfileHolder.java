/*
 * Couples a ServiceTagCallback view with an ApiProvider; apiClient is null when checked, so a new
 * provider is always made.
 */
package app.network.callbacks;

import app.api.callback.ServiceTagCallback;
import app.network.api.ApiProvider;

public class ProfileHolder {

    public ServiceTagCallback view;
    public ApiProvider apiClient;

    public ProfileHolder(ServiceTagCallback view) {
        this.view = view;

        if (apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }
}

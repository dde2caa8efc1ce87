/*
 * Holds a BackgroundNotiView and an ApiProvider for BackgroundNotiCallback to reach. Both fields
 * are public and can be reassigned.
 */
package app.callbacks;

import app.network.api.ApiProvider;

public class PresenterHolder {

    public ApiProvider api;
    public BackgroundNotiView view;

    public PresenterHolder(BackgroundNotiView view) {
        this.view = view;
        // api is always null at this point, so each holder builds its own new ApiProvider.
        if (api == null) {
            api = new ApiProvider();
        }
    }
}

/*
 * Pairs a UserCallback view with an ApiProvider, which is always created because apiClient starts
 * null in the constructor.
 */
package app.network.callbacks;

import app.api.callback.UserCallback;
import app.network.api.ApiProvider;

public class UserRepository {
    public UserCallback view;
    public ApiProvider apiClient;

    public UserRepository(UserCallback view) {
        this.view = view;

        if (this.apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }
}

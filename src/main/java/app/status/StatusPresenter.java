/*
 * Starts an asynchronous status check for a user token and id through the user API. Each presenter
 * owns its own ApiProvider, and results reach the view through StatusCallback.
 */
package app.status;

import app.network.api.ApiProvider;

public final class StatusPresenter {

    public final StatusView view;
    public final ApiProvider api;

    public StatusPresenter(StatusView workStatusView) {
        view = workStatusView;
        api = new ApiProvider();
    }

    public final void loadStatus(String token, String userId) {
        api.getUserApi().checkUserStatus(token, userId).enqueue(new StatusCallback(this));
    }
}

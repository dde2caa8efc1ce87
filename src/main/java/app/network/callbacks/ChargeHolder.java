/*
 * Pairs a SuccessListener view with an ApiProvider, which is always created because apiClient is
 * still null in the constructor.
 */
package app.network.callbacks;

import app.network.api.ApiProvider;
import app.success.SuccessListener;

public class ChargeHolder {

    public SuccessListener view;
    public ApiProvider apiClient;

    public ChargeHolder(SuccessListener view) {
        this.view = view;

        if (apiClient == null) {
            this.apiClient = new ApiProvider();
        }
    }
}

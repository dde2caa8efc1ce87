/*
 * Mutable holder whose listener field SuccessCallback reads when a call completes.
 */
package app.success;

import app.network.api.ApiProvider;

public final class SuccessHolder {
    public ApiProvider view;
    public SuccessListener listener;
}

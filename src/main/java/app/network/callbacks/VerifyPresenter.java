/*
 * Holds a ResponseListener and its own ApiProvider, both final and set once; it issues no calls,
 * so users work through these fields.
 */
package app.network.callbacks;

import androidx.annotation.NonNull;

import app.network.api.ApiProvider;

public final class VerifyPresenter {
    public final ResponseListener verifyView;
    public final ApiProvider api;

    public VerifyPresenter(@NonNull ResponseListener verifyView) {
        this.verifyView = verifyView;
        this.api = new ApiProvider();
    }


}

/*
 * Retrofit callback for an add-package request that passes the HTTP response, or the failure,
 * straight to the view held by the assigned presenter.
 */
package com.app.nebby_user.category.pkg;

import com.app.nebby_user.category.modal.categoryResponseModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddPackageCallback implements Callback<categoryResponseModal> {
    /**
     * Must be set before the call completes, because both methods read it without a null check.
     */
    public PackagePresenter presenter;

    @Override
    public void onResponse(Call<categoryResponseModal> call, Response<categoryResponseModal> response) {
        presenter.offerzoneView.addPackageResponse(response);
    }


    @Override
    public void onFailure(Call<categoryResponseModal> call, Throwable t) {
        presenter.offerzoneView.addPackageError(t);
    }
}

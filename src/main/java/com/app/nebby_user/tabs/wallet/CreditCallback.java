/*
 * Forwards the outcome of a Credit request to the view of the MyCreditPresenter held in the
 * presenter field.
 */
package com.app.nebby_user.tabs.wallet;

import com.app.nebby_user.modal.Credit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCallback implements Callback<Credit> {

    /**
     * Must be set before the call completes, because both callbacks pass it to getCreditView.
     */
    public MyCreditPresenter presenter;

    @Override
    public void onFailure(Call<Credit> call, Throwable t) {
        MyCreditPresenter.getCreditView(this.presenter).onCreditError(t);
    }

    @Override
    public void onResponse(Call<Credit> call, Response<Credit> response) {
        MyCreditPresenter.getCreditView(this.presenter).onCreditResponse(response);
    }

}

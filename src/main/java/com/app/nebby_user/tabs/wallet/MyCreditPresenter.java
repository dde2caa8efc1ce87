/*
 * Sends two wallet-credit requests, one to create a credit order and one to submit a credit value,
 * and passes each asynchronous outcome to the matching MyCreditView method. Both requests are
 * enqueued on the ApiProvider built in the constructor. Every result reaches the view through the
 * static getCreditView.
 */
package com.app.nebby_user.tabs.wallet;

import app.network.api.ApiProvider;

import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.SrvcOrderRequest;
import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCreditPresenter {

    private MyCreditView creditView;

    private ApiProvider nebbyService;

    public MyCreditPresenter(MyCreditView creditView) {
        this.creditView = creditView;
        if (this.nebbyService == null) {
            this.nebbyService = new ApiProvider();
        }
    }

    public void createOrder(String token, SrvcOrderRequest subVlRequest) {
        this.nebbyService.getUserApi().createCreditOrder(token, subVlRequest).enqueue(new Callback<SrvcOrder>() {

            @Override
            public void onFailure(Call<SrvcOrder> call, Throwable t) {
                // Outcomes go through the static getCreditView, which CreditCallback also
                // uses.
                getCreditView(MyCreditPresenter.this).createOrderError(t);
            }

            @Override
            public void onResponse(Call<SrvcOrder> call, Response<SrvcOrder> response) {
                getCreditView(MyCreditPresenter.this).createOrderResponse(response);
            }
        });
    }

    /**
     * Sends the token and the value string to getWallet, and the Success response or transport
     * error goes to the view's submit callbacks.
     */
    public void submitCredit(String token, String value) {
        this.nebbyService.getUserApi().getWallet(token, value).enqueue(new Callback<Success>() {

            @Override
            public void onFailure(Call<Success> call, Throwable t) {
                getCreditView(MyCreditPresenter.this).onSubmitError(t);
            }

            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {
                getCreditView(MyCreditPresenter.this).onSubmitResponse(response);
            }
        });
    }

    /**
     * Throws NullPointerException if given a null presenter.
     */
    public static MyCreditView getCreditView(MyCreditPresenter myCreditPresenter) {
        return myCreditPresenter.creditView;
    }
}

/*
 * Sends a credit-order request through the user API and passes the asynchronous outcome to an
 * AddCreditView. createOrder enqueues the call and returns before the server answers. Retrofit
 * later calls back with either the raw Response, including non-success HTTP codes, or the
 * Throwable from a transport failure.
 */
package com.app.nebby_user.tabs.wallet;

import app.network.api.ApiProvider;

import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.SrvcOrderRequest;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddCreditPresenter {
    private final ApiProvider nebbyService;
    private final AddCreditView creditView;

    public AddCreditPresenter(AddCreditView addCreditView) {
        Intrinsics.checkNotNullParameter(addCreditView, "creditView");
        this.creditView = addCreditView;
        // Each presenter builds its own ApiProvider rather than sharing one.
        this.nebbyService = new ApiProvider();
    }

    public final void createOrder(String token, SrvcOrderRequest subVlRequest) {
        this.nebbyService.getUserApi().createCreditOrder(token, subVlRequest).enqueue(new Callback<SrvcOrder>() {

            @Override
            public void onFailure(Call<SrvcOrder> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                AddCreditPresenter.this.getCreditView().createOrderError(t);
            }

            @Override
            public void onResponse(Call<SrvcOrder> call, Response<SrvcOrder> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The response goes to the view as it is, so the view must check the HTTP status
                // and a body that may be null.
                AddCreditPresenter.this.getCreditView().createOrderResponse(response);
            }
        });
    }

    public final AddCreditView getCreditView() {
        return this.creditView;
    }
}

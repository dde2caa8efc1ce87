/*
 * Loads a user's wallet transactions using a token, a user id and a query string, and passes the
 * asynchronous outcome to a WalletTransactionView. A transport failure goes to onError. Any HTTP
 * response, successful or not, goes to onTransactionsLoaded.
 */
package com.app.nebby_user.tabs.wallet;

import app.network.api.ApiProvider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletPresenter {

    private final WalletTransactionView categoryView;

    private final ApiProvider nebbyService;

    public WalletPresenter(WalletTransactionView walletTransactionView) {
        Intrinsics.checkNotNullParameter(walletTransactionView, "categoryView");
        this.categoryView = walletTransactionView;
        this.nebbyService = new ApiProvider();
    }

    public final WalletTransactionView getCategoryView() {
        return this.categoryView;
    }

    public final void loadTransactions(String token, String userId, String query) {
        // Only userId is checked for null here, and the token and query go to the API without a
        // check.
        Intrinsics.checkNotNullParameter(userId, "userId");
        // enqueue returns at once, so the view hears back only after this method has returned.
        this.nebbyService.getUserApi().getWalletTransaction(token, userId, query).enqueue(new Callback<WalletTransaction>() {

            @Override
            public void onFailure(Call<WalletTransaction> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                WalletPresenter.this.getCategoryView().onError(t);
            }

            @Override
            public void onResponse(Call<WalletTransaction> call, Response<WalletTransaction> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                WalletPresenter.this.getCategoryView().onTransactionsLoaded(response);
            }
        });
    }
}

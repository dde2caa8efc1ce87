/*
 * Receives the outcome of loading wallet transactions: either the server response or the failure
 * that stopped it.
 */
package com.app.nebby_user.tabs.wallet;

import retrofit2.Response;
public interface WalletTransactionView {
    void onTransactionsLoaded(Response<WalletTransaction> walletTransactionResponse);

    void onError(Throwable error);
}

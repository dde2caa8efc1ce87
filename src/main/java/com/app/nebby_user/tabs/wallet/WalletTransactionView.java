package com.app.nebby_user.tabs.wallet;

import u.x;

/**
 * Receives a loaded wallet transaction result, or the error that stopped it.
 */
public interface WalletTransactionView {
    void onTransactionsLoaded(x<WalletTransaction> walletTransactionResponse);

    void onError(Throwable error);
}

/*
 * Holds the top-level body of the wallet transactions response: a balance, a response code, a
 * message and the list of DataLst date groups that WalletDateAdapter shows. Equality and hashing
 * cover all four fields. message has no getter.
 */
package com.app.nebby_user.tabs.wallet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTransaction {

    private double balance;

    private List<DataLst> dataLst;

    private String message;

    private int responseCode;

    public final double getBalance() {
        return this.balance;
    }

    public final List<DataLst> getDataLst() {
        return this.dataLst;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WalletTransaction) {
                WalletTransaction walletTransaction = (WalletTransaction) obj;
                // balance is compared with Double.compare, so NaN matches NaN. dataLst uses
                // List.equals, which compares the groups in order.
                if (Intrinsics.areEqual(this.message, walletTransaction.message) && this.responseCode == walletTransaction.responseCode && Double.compare(this.balance, walletTransaction.balance) == 0 && Intrinsics.areEqual(this.dataLst, walletTransaction.dataLst)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        int i = 0;
        long doubleToLongBits = Double.doubleToLongBits(this.balance);
        // Computes ((message hash * 31 + responseCode) * 31 + balance bits) * 31 + list hash. For
        // example, a null message, code 200, balance 0.0 and a null list give 200 * 31 * 31 =
        // 192200.
        int hashCode = (((((message != null ? message.hashCode() : 0) * 31) + this.responseCode) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        List<DataLst> list = this.dataLst;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WalletTransaction(message=");
        sb.append(this.message);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", dataLst=");
        sb.append(this.dataLst);
        sb.append(")");
        return sb.toString();
    }
}

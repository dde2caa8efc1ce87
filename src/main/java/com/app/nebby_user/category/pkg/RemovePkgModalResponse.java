/*
 * The server's answer to removing a single option: a status code and message, the affected cart,
 * category and package ids, the new amount and counts, and the remaining option list. The class
 * has only getters, and message has none, so message appears only in equals, hashCode and
 * toString.
 */
package com.app.nebby_user.category.pkg;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemovePkgModalResponse {
    private double amount;
    private String cartId;
    private String childCatId;
    private String message;
    private String pkgId;
    private List<pkgOptnLst> pkgOptnLst;
    private int pkgQnt;
    private int qnt;
    /**
     * The bottom sheet treats 200 as success; it acts on no other value.
     */
    private int responseCode;

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RemovePkgModalResponse) {
                RemovePkgModalResponse response = (RemovePkgModalResponse) other;
                // amount is compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which matches the doubleToLongBits hash.
                if (Intrinsics.areEqual(this.message, response.message) && this.responseCode == response.responseCode && Intrinsics.areEqual(this.cartId, response.cartId) && Intrinsics.areEqual(this.pkgId, response.pkgId) && Intrinsics.areEqual(this.childCatId, response.childCatId) && Double.compare(this.amount, response.amount) == 0 && this.pkgQnt == response.pkgQnt && this.qnt == response.qnt && Intrinsics.areEqual(this.pkgOptnLst, response.pkgOptnLst)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final String getChildCatId() {
        return this.childCatId;
    }

    public final String getPkgId() {
        return this.pkgId;
    }

    public final List<pkgOptnLst> getPkgOptnLst() {
        return this.pkgOptnLst;
    }

    public final int getPkgQnt() {
        return this.pkgQnt;
    }

    public final int getQnt() {
        return this.qnt;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    /**
     * Combines the fields in the order message, responseCode, cartId, pkgId, childCatId, amount,
     * pkgQnt, qnt and list, each step being h*31 plus the next value, with nulls counting as 0.
     * For example, an instance with every field null or zero hashes to 0, because amount 0.0 has
     * all-zero bits.
     */
    public int hashCode() {
        String value = this.message;
        int listHash = 0;
        int hash = (value != null ? value.hashCode() : 0) * 31 + this.responseCode;
        value = this.cartId;
        int next = (hash * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pkgId;
        hash = (next + (value != null ? value.hashCode() : 0)) * 31;
        value = this.childCatId;
        next = value != null ? value.hashCode() : 0;
        // The 64-bit pattern of amount is folded to 32 bits by XOR-ing its upper and lower halves.
        long amountBits = Double.doubleToLongBits(this.amount);
        hash = (((hash + next) * 31 + (int) (amountBits ^ amountBits >>> 32)) * 31 + this.pkgQnt) * 31 + this.qnt;
        List options = this.pkgOptnLst;
        if (options != null) {
            listHash = options.hashCode();
        }

        return hash * 31 + listHash;
    }

    public String toString() {
        return "RemovePkgModalResponse(message=" + this.message + ", responseCode=" + this.responseCode + ", cartId=" + this.cartId + ", pkgId=" + this.pkgId + ", childCatId=" + this.childCatId + ", amount=" + this.amount + ", pkgQnt=" + this.pkgQnt + ", qnt=" + this.qnt + ", pkgOptnLst=" + this.pkgOptnLst + ")";
    }
}

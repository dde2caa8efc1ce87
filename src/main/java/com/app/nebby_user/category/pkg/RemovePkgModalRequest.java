/*
 * An immutable JSON body for removing one option from a package in a cart. Each field is
 * serialised under the name in its @SerializedName, and childCatId holds the category id that the
 * sheet passes in.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RemovePkgModalRequest {
    @SerializedName("cartId")
    private final String cartId;
    @SerializedName("childCatId")
    private final String childCatId;
    @SerializedName("pkgId")
    private final String pkgId;
    @SerializedName("pkgSnglId")
    private final String pkgSnglId;
    @SerializedName("userId")
    private final String userId;

    public RemovePkgModalRequest(String cartId, String childCatId, String pkgId, String pkgSnglId, String userId) {
        super();
        this.cartId = cartId;
        this.childCatId = childCatId;
        this.pkgId = pkgId;
        this.pkgSnglId = pkgSnglId;
        this.userId = userId;
    }

    /**
     * Two requests are equal when all five ids match, where null equals only null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RemovePkgModalRequest) {
                RemovePkgModalRequest request = (RemovePkgModalRequest) other;
                if (Intrinsics.areEqual(this.cartId, request.cartId) && Intrinsics.areEqual(this.childCatId, request.childCatId) && Intrinsics.areEqual(this.pkgId, request.pkgId) && Intrinsics.areEqual(this.pkgSnglId, request.pkgSnglId) && Intrinsics.areEqual(this.userId, request.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the five ids in field order as h = h*31 + the id's hash, with null counting as 0, so
     * equal requests hash alike. For example, a request with only cartId "a" (hash 97) gives
     * 97*31^4 = 89,581,537, and one with only userId "a" gives 97.
     */
    public int hashCode() {
        String value = this.cartId;
        int lastHash = 0;
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.childCatId;
        int next = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pkgId;
        hash = (next + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pkgSnglId;
        next = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userId;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return next + lastHash;
    }

    public String toString() {
        return "RemovePkgModalRequest(cartId=" + this.cartId + ", childCatId=" + this.childCatId + ", pkgId=" + this.pkgId + ", pkgSnglId=" + this.pkgSnglId + ", userId=" + this.userId + ")";
    }
}

/*
 * Immutable record naming a cart, a category and a user, all three required to be non-null, and
 * serialized by Gson under cartId, catId and userId. Equality, hashing and toString all cover
 * exactly these three fields.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class removeCategoryModal {

    @SerializedName("cartId")
    private final String cartId;

    @SerializedName("catId")
    private final String catId;

    @SerializedName("userId")
    private final String userId;

    /**
     * Each check throws an exception naming the null parameter, before any field is assigned, so a
     * constructed instance always holds three non-null ids.
     */
    public removeCategoryModal(String cartId, String catId, String userId) {
        Intrinsics.checkNotNullParameter(cartId, "cartId");
        Intrinsics.checkNotNullParameter(catId, "catId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.cartId = cartId;
        this.catId = catId;
        this.userId = userId;
    }

    /**
     * The same reference returns true at once. Otherwise the other object must be of this type
     * with all three ids equal, and Intrinsics.areEqual compares them with null handled.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof removeCategoryModal) {
                removeCategoryModal modal = (removeCategoryModal) o;
                if (Intrinsics.areEqual(this.cartId, modal.cartId) && Intrinsics.areEqual(this.catId, modal.catId) && Intrinsics.areEqual(this.userId, modal.userId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the ids as (cartHash * 31 + catHash) * 31 + userHash, with a null id counting as 0.
     * For example, if only userId were non-null, the result would be just its hash.
     */
    @Override
    public int hashCode() {

        String cartId = this.cartId;
        int i = 0;
        int cartPart = (cartId != null ? cartId.hashCode() : 0) * 31;
        String catId = this.catId;
        int catPart = (cartPart + (catId != null ? catId.hashCode() : 0)) * 31;
        String userId = this.userId;
        if (userId != null) {
            i = userId.hashCode();
        }
        return catPart + i;
    }

    /**
     * Prints, for example, removeCategoryModal(cartId=c1, catId=k2, userId=u3).
     */
    @Override
    public String toString() {
        return new StringBuilder("removeCategoryModal(cartId=")
                .append(this.cartId)
                .append(", catId=")
                .append(this.catId)
                .append(", userId=")
                .append(this.userId)
                .append(")")
                .toString();
    }
}

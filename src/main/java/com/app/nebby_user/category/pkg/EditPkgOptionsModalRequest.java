/*
 * Immutable request body of five string ids (cartId, catId, pkgId, pkgSnglId, userId). They are
 * set once in the constructor and serialized by Gson under the keys in @SerializedName. equals,
 * hashCode and toString use all five in that same order.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EditPkgOptionsModalRequest {


    public EditPkgOptionsModalRequest(String cartId, String catId, String pkgId, String pkgSnglId, String userId) {
        this.cartId = cartId;
        this.catId = catId;
        this.pkgId = pkgId;
        this.pkgSnglId = pkgSnglId;
        this.userId = userId;
    }

    @SerializedName("cartId")
    private final String cartId;

    @SerializedName("catId")
    private final String catId;

    @SerializedName("pkgId")
    private final String pkgId;

    @SerializedName("pkgSnglId")
    private final String pkgSnglId;

    @SerializedName("userId")
    private final String userId;

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof EditPkgOptionsModalRequest) {
                // Null-safe comparison of each id: two requests match only when all five agree,
                // and a null matches only another null.
                if (!Intrinsics.areEqual(this.cartId, ((EditPkgOptionsModalRequest) obj).cartId) || !Intrinsics.areEqual(this.catId, ((EditPkgOptionsModalRequest) obj).catId) || !Intrinsics.areEqual(this.pkgId, ((EditPkgOptionsModalRequest) obj).pkgId) || !Intrinsics.areEqual(this.pkgSnglId, ((EditPkgOptionsModalRequest) obj).pkgSnglId) || !Intrinsics.areEqual(this.userId, ((EditPkgOptionsModalRequest) obj).userId)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String cartId = this.cartId;
        // Each step adds the next id's hash and multiplies by 31. Example: with cartId "a" (hash
        // 97) and all other ids null, the steps give 97*31=3007, then 93217, 2889727 and 89581537,
        // and that value is returned because userId is null.
        int cartIdHash = (cartId != null ? cartId.hashCode() : 0) * 31;
        String catId = this.catId;
        int catIdHash = (cartIdHash + (catId != null ? catId.hashCode() : 0)) * 31;
        String pkgId = this.pkgId;
        int pkgIdHash = (catIdHash + (pkgId != null ? pkgId.hashCode() : 0)) * 31;
        String pkgSnglId = this.pkgSnglId;
        int pkgSnglIdHash = (pkgIdHash + (pkgSnglId != null ? pkgSnglId.hashCode() : 0)) * 31;
        String userId = this.userId;
        // userId is added last with no further multiply, so a null userId leaves the running value
        // as it is.
        if (userId != null) {
            return pkgSnglIdHash + userId.hashCode();
        }
        return pkgSnglIdHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EditPkgOptionsModalRequest(cartId=");
        sb.append(this.cartId);
        sb.append(", catId=");
        sb.append(this.catId);
        sb.append(", pkgId=");
        sb.append(this.pkgId);
        sb.append(", pkgSnglId=");
        sb.append(this.pkgSnglId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(")");
        return sb.toString();
    }
}

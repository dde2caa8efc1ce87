/*
 * Mutable request body of twelve values: string ids and names, one price and a list of data
 * entries, keyed for Gson by @SerializedName. The class has no constructor and no accessors, so
 * its fields are set and read only through reflection. equals, hashCode and toString run over the
 * twelve fields in one fixed order.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditUpdatePkgModalRequest {


    @SerializedName("buyNow")
    private String buyNow;

    @SerializedName("cartId")
    private String cartId;

    @SerializedName("catId")
    private String catId;

    @SerializedName("city")
    private String city;

    @SerializedName("ctgryPrntId")
    private String ctgryPrntId;

    @SerializedName("ctgryPrntNm")
    private String ctgryPrntNm;

    /**
     * Serialized under the key data. When it is never set it stays null, which equals matches only
     * with null and hashCode counts as 0.
     */
    @SerializedName("data")
    private List<data> dataList;

    @SerializedName("pkgId")
    private String pkgId;

    /**
     * A primitive double, so an absent price reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    @SerializedName("pkgPrice")
    private double pkgPrice;

    @SerializedName("pkgSnglId")
    private String pkgSnglId;

    @SerializedName("prntCatId")
    private String prntCatId;

    @SerializedName("userId")
    private String userId;

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof EditUpdatePkgModalRequest) {
                // Stops at the first field that differs, checking from buyNow through city.
                // pkgPrice goes through Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, in line with the bit-based hash.
                if (!Intrinsics.areEqual(this.buyNow, ((EditUpdatePkgModalRequest) obj).buyNow) || !Intrinsics.areEqual(this.cartId, ((EditUpdatePkgModalRequest) obj).cartId) || !Intrinsics.areEqual(this.catId, ((EditUpdatePkgModalRequest) obj).catId) || !Intrinsics.areEqual(this.pkgId, ((EditUpdatePkgModalRequest) obj).pkgId) || Double.compare(this.pkgPrice, ((EditUpdatePkgModalRequest) obj).pkgPrice) != 0 || !Intrinsics.areEqual(this.pkgSnglId, ((EditUpdatePkgModalRequest) obj).pkgSnglId) || !Intrinsics.areEqual(this.prntCatId, ((EditUpdatePkgModalRequest) obj).prntCatId) || !Intrinsics.areEqual(this.userId, ((EditUpdatePkgModalRequest) obj).userId) || !Intrinsics.areEqual(this.ctgryPrntId, ((EditUpdatePkgModalRequest) obj).ctgryPrntId) || !Intrinsics.areEqual(this.ctgryPrntNm, ((EditUpdatePkgModalRequest) obj).ctgryPrntNm) || !Intrinsics.areEqual(this.dataList, ((EditUpdatePkgModalRequest) obj).dataList) || !Intrinsics.areEqual(this.city, ((EditUpdatePkgModalRequest) obj).city)) {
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
        String buyNow = this.buyNow;
        int cityHash = 0;
        int buyNowHash = buyNow != null ? buyNow.hashCode() : 0;
        String cartId = this.cartId;
        int cartIdHash = cartId != null ? cartId.hashCode() : 0;
        String catId = this.catId;
        int catIdHash = catId != null ? catId.hashCode() : 0;
        String pkgId = this.pkgId;
        int pkgIdHash = pkgId != null ? pkgId.hashCode() : 0;
        // The price's raw bits are folded by XOR of their two halves: 2.0, whose bits are
        // 0x4000000000000000, gives 0x40000000, that is 1073741824.
        long pkgPriceBits = Double.doubleToLongBits(this.pkgPrice);
        String pkgSnglId = this.pkgSnglId;
        int pkgSnglIdHash = pkgSnglId != null ? pkgSnglId.hashCode() : 0;
        String prntCatId = this.prntCatId;
        int prntCatIdHash = prntCatId != null ? prntCatId.hashCode() : 0;
        String userId = this.userId;
        int userIdHash = userId != null ? userId.hashCode() : 0;
        String ctgryPrntId = this.ctgryPrntId;
        int ctgryPrntIdHash = ctgryPrntId != null ? ctgryPrntId.hashCode() : 0;
        String ctgryPrntNm = this.ctgryPrntNm;
        int ctgryPrntNmHash = ctgryPrntNm != null ? ctgryPrntNm.hashCode() : 0;
        List<data> list = this.dataList;
        int dataListHash = list != null ? list.hashCode() : 0;
        String city = this.city;
        if (city != null) {
            cityHash = city.hashCode();
        }
        // Twelve terms joined by a 31-multiplier chain, with city added last and not multiplied.
        // An object whose fields are all unset (nulls and a 0.0 price) hashes to 0.
        return (((((((((((((((((((((buyNowHash * 31) + cartIdHash) * 31) + catIdHash) * 31) + pkgIdHash) * 31) + ((int) (pkgPriceBits ^ (pkgPriceBits >>> 32)))) * 31) + pkgSnglIdHash) * 31) + prntCatIdHash) * 31) + userIdHash) * 31) + ctgryPrntIdHash) * 31) + ctgryPrntNmHash) * 31) + dataListHash) * 31) + cityHash;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in hash order, including userId; a null field appears as the
        // text null.
        StringBuilder sb = new StringBuilder("EditUpdatePkgModalRequest(buyNow=");
        sb.append(this.buyNow);
        sb.append(", cartId=");
        sb.append(this.cartId);
        sb.append(", catId=");
        sb.append(this.catId);
        sb.append(", pkgId=");
        sb.append(this.pkgId);
        sb.append(", pkgPrice=");
        sb.append(this.pkgPrice);
        sb.append(", pkgSnglId=");
        sb.append(this.pkgSnglId);
        sb.append(", prntCatId=");
        sb.append(this.prntCatId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", ctgryPrntId=");
        sb.append(this.ctgryPrntId);
        sb.append(", ctgryPrntNm=");
        sb.append(this.ctgryPrntNm);
        sb.append(", dataList=");
        sb.append(this.dataList);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable request body of thirteen values: string ids and names, two prices and a list of data
 * entries. All of them are set once in the constructor, and Gson writes them under the keys in
 * @SerializedName. equals, hashCode and toString all walk the fields in constructor order, so
 * requests that compare equal also share a hash.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditPkgModalRequest {


    /**
     * Stores the list reference as given, so later changes the caller makes to that list show up
     * in this request and in its hash.
     */
    public EditPkgModalRequest(String buyNow, String cartId, String catId, String pkgId, double pkgPrice, double pkgStrikePrice, String pkgSnglId, String prntCatId, String userId, String ctgryPrntId, String ctgryPrntNm, List<data> dataList, String city) {
        this.buyNow = buyNow;
        this.cartId = cartId;
        this.catId = catId;
        this.pkgId = pkgId;
        this.pkgPrice = pkgPrice;
        this.pkgStrikePrice = pkgStrikePrice;
        this.pkgSnglId = pkgSnglId;
        this.prntCatId = prntCatId;
        this.userId = userId;
        this.ctgryPrntId = ctgryPrntId;
        this.ctgryPrntNm = ctgryPrntNm;
        this.dataList = dataList;
        this.city = city;
    }

    @SerializedName("buyNow")
    private final String buyNow;

    @SerializedName("cartId")
    private final String cartId;

    @SerializedName("catId")
    private final String catId;

    @SerializedName("city")
    private final String city;

    @SerializedName("ctgryPrntId")
    private final String ctgryPrntId;

    @SerializedName("ctgryPrntNm")
    private final String ctgryPrntNm;

    /**
     * Serialized under the key data, not dataList.
     */
    @SerializedName("data")
    private final List<data> dataList;

    @SerializedName("pkgId")
    private final String pkgId;

    @SerializedName("pkgPrice")
    private final double pkgPrice;

    @SerializedName("pkgSnglId")
    private final String pkgSnglId;

    /**
     * Sent next to pkgPrice; both prices are plain doubles, so an unset value is 0.0 rather than
     * null.
     */
    @SerializedName("pkgStrikePrice")
    private final double pkgStrikePrice;

    @SerializedName("prntCatId")
    private final String prntCatId;

    @SerializedName("userId")
    private final String userId;

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof EditPkgModalRequest) {
                // Any single differing field turns the result false. Strings and the list use
                // null-safe Intrinsics.areEqual, so two nulls match. Prices go through
                // Double.compare, so NaN matches NaN but 0.0 and -0.0 differ.
                if (!Intrinsics.areEqual(this.buyNow, ((EditPkgModalRequest) obj).buyNow) || !Intrinsics.areEqual(this.cartId, ((EditPkgModalRequest) obj).cartId) || !Intrinsics.areEqual(this.catId, ((EditPkgModalRequest) obj).catId) || !Intrinsics.areEqual(this.pkgId, ((EditPkgModalRequest) obj).pkgId) || Double.compare(this.pkgPrice, ((EditPkgModalRequest) obj).pkgPrice) != 0 || Double.compare(this.pkgStrikePrice, ((EditPkgModalRequest) obj).pkgStrikePrice) != 0 || !Intrinsics.areEqual(this.pkgSnglId, ((EditPkgModalRequest) obj).pkgSnglId) || !Intrinsics.areEqual(this.prntCatId, ((EditPkgModalRequest) obj).prntCatId) || !Intrinsics.areEqual(this.userId, ((EditPkgModalRequest) obj).userId) || !Intrinsics.areEqual(this.ctgryPrntId, ((EditPkgModalRequest) obj).ctgryPrntId) || !Intrinsics.areEqual(this.ctgryPrntNm, ((EditPkgModalRequest) obj).ctgryPrntNm) || !Intrinsics.areEqual(this.dataList, ((EditPkgModalRequest) obj).dataList) || !Intrinsics.areEqual(this.city, ((EditPkgModalRequest) obj).city)) {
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
        // Each price is reduced to 32 bits by XOR of the two halves of its raw bits, which gives
        // the same value as Double.hashCode; 1.0 gives 1072693248.
        long pkgPriceBits = Double.doubleToLongBits(this.pkgPrice);
        long pkgStrikePriceBits = Double.doubleToLongBits(this.pkgStrikePrice);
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
        // A 31-multiplier chain over thirteen terms in field order. With every string and the list
        // null and both prices 0.0, every term is 0 and the hash is 0. With only city set to "a"
        // (hash 97) the result is 97, because city is added last with no further multiply.
        return (((((((((((((((((((((((buyNowHash * 31) + cartIdHash) * 31) + catIdHash) * 31) + pkgIdHash) * 31) + ((int) (pkgPriceBits ^ (pkgPriceBits >>> 32)))) * 31) + ((int) (pkgStrikePriceBits ^ (pkgStrikePriceBits >>> 32)))) * 31) + pkgSnglIdHash) * 31) + prntCatIdHash) * 31) + userIdHash) * 31) + ctgryPrntIdHash) * 31) + ctgryPrntNmHash) * 31) + dataListHash) * 31) + cityHash;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, including userId, and renders the list with its
        // own toString.
        StringBuilder sb = new StringBuilder("EditPkgModalRequest(buyNow=");
        sb.append(this.buyNow);
        sb.append(", cartId=");
        sb.append(this.cartId);
        sb.append(", catId=");
        sb.append(this.catId);
        sb.append(", pkgId=");
        sb.append(this.pkgId);
        sb.append(", pkgPrice=");
        sb.append(this.pkgPrice);
        sb.append(", pkgStrikePrice=");
        sb.append(this.pkgStrikePrice);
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

/*
 * Models a JSON reply that mixes a status message and code, category details with a nested list of
 * categoryFlds, and cart, package and quantity counters with prices held as doubles. Gson fills
 * every private field by reflection from its @SerializedName key, and there are no setters or
 * constructor, so values come only from parsing. Equality and hashing cover all eighteen fields,
 * and comparing the nested lists relies on categoryFlds equality.
 */
package com.app.nebby_user.category.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class categoryResponseModal {
    @SerializedName("message")
    private String message;

    /**
     * A missing responseCode key leaves the int at 0, as with the other numeric fields, so an
     * absent value cannot be told apart from an explicit 0.
     */
    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("repairflg")
    private boolean repairflg;

    @SerializedName("buyNow")
    private String buyNow;

    @SerializedName("totlPrice")
    private double totlPrice;

    @SerializedName("ctgryImgUrl")
    private String ctgryImgUrl;

    @SerializedName("ctgryNm")
    private String ctgryNm;

    /**
     * Each JSON element is parsed into a categoryFlds object; an absent key leaves the list null,
     * while an empty JSON array gives an empty list.
     */
    @SerializedName("categoryFlds")
    private List<categoryFlds> categoryFlds;

    @SerializedName("cartId")
    private String cartId;

    @SerializedName("amount")
    private double amount;

    @SerializedName("catQnt")
    private int catQnt;

    @SerializedName("id")
    private String id;

    @SerializedName("pkgId")
    private String pkgId;

    @SerializedName("pkgQnt")
    private int pkgQnt;

    @SerializedName("ctgryId")
    private String ctgryId;

    @SerializedName("qnt")
    private int qnt;

    @SerializedName("price")
    private double price;

    @SerializedName("type")
    private String type;

    @Override
    public boolean equals(final Object obj) {
        // Doubles are compared with Double.compare rather than ==, so two NaN values match and 0.0
        // differs from -0.0, which keeps equals in step with the bit-based hashing.
        return this == obj ||
                obj instanceof categoryResponseModal &&
                Intrinsics.areEqual(this.message, ((categoryResponseModal) obj).message) &&
                this.responseCode == ((categoryResponseModal) obj).responseCode &&
                this.repairflg == ((categoryResponseModal) obj).repairflg &&
                Intrinsics.areEqual(this.buyNow, ((categoryResponseModal) obj).buyNow) &&
                Double.compare(this.totlPrice, ((categoryResponseModal) obj).totlPrice) == 0 &&
                Intrinsics.areEqual(this.ctgryImgUrl, ((categoryResponseModal) obj).ctgryImgUrl) &&
                Intrinsics.areEqual(this.ctgryNm, ((categoryResponseModal) obj).ctgryNm) &&
                Intrinsics.areEqual(this.categoryFlds, ((categoryResponseModal) obj).categoryFlds) &&
                Intrinsics.areEqual(this.cartId, ((categoryResponseModal) obj).cartId) &&
                Double.compare(this.amount, ((categoryResponseModal) obj).amount) == 0 &&
                this.catQnt == ((categoryResponseModal) obj).catQnt &&
                Intrinsics.areEqual(this.id, ((categoryResponseModal) obj).id) &&
                Intrinsics.areEqual(this.pkgId, ((categoryResponseModal) obj).pkgId) &&
                this.pkgQnt == ((categoryResponseModal) obj).pkgQnt &&
                Intrinsics.areEqual(this.ctgryId, ((categoryResponseModal) obj).ctgryId) &&
                this.qnt == ((categoryResponseModal) obj).qnt &&
                Double.compare(this.price, ((categoryResponseModal) obj).price) == 0 &&
                Intrinsics.areEqual(this.type, ((categoryResponseModal) obj).type);
    }

    public double getAmount() {
        return this.amount;
    }

    public String getCartId() {
        return this.cartId;
    }

    public int getCatQnt() {
        return this.catQnt;
    }

    /**
     * Returns the parsed list itself, so a caller's changes to it show in this object.
     */
    public List<categoryFlds> getCategoryFlds() {
        return this.categoryFlds;
    }

    public String getCtgryId() {
        return this.ctgryId;
    }

    public String getCtgryImgUrl() {
        return this.ctgryImgUrl;
    }

    public String getCtgryNm() {
        return this.ctgryNm;
    }

    public String getPkgId() {
        return this.pkgId;
    }

    public int getPkgQnt() {
        return this.pkgQnt;
    }

    public double getPrice() {
        return this.price;
    }

    public int getQnt() {
        return this.qnt;
    }

    public boolean getRepairflg() {
        return this.repairflg;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public double getTotlPrice() {
        return this.totlPrice;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        int result = this.message != null ? this.message.hashCode() : 0;
        // Int fields are added directly without a hash call, so a responseCode of 200 adds 200
        // before the next multiply.
        result = result * 31 + this.responseCode;
        // A true flag counts as 1 and a false flag as 0 in the running hash.
        result = result * 31 + (this.repairflg ? 1 : 0);
        result = result * 31 + (this.buyNow != null ? this.buyNow.hashCode() : 0);
        // A double is hashed the way Double.hashCode does it: the high 32 bits are XORed into the
        // low 32 before narrowing to int, so for 1.0, whose bits are 0x3FF0000000000000, the
        // result is 0x3FF00000.
        long totlPriceBits = Double.doubleToLongBits(this.totlPrice);
        result = result * 31 + (int) (totlPriceBits ^ totlPriceBits >>> 32);
        result = result * 31 + (this.ctgryImgUrl != null ? this.ctgryImgUrl.hashCode() : 0);
        result = result * 31 + (this.ctgryNm != null ? this.ctgryNm.hashCode() : 0);
        result = result * 31 + (this.categoryFlds != null ? this.categoryFlds.hashCode() : 0);
        result = result * 31 + (this.cartId != null ? this.cartId.hashCode() : 0);
        long amountBits = Double.doubleToLongBits(this.amount);
        result = result * 31 + (int) (amountBits ^ amountBits >>> 32);
        result = result * 31 + this.catQnt;
        result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
        result = result * 31 + (this.pkgId != null ? this.pkgId.hashCode() : 0);
        result = result * 31 + this.pkgQnt;
        result = result * 31 + (this.ctgryId != null ? this.ctgryId.hashCode() : 0);
        result = result * 31 + this.qnt;
        long priceBits = Double.doubleToLongBits(this.price);
        result = result * 31 + (int) (priceBits ^ priceBits >>> 32);
        // Multiplying by 31 may overflow and wrap around, which leaves the hash valid as long as
        // equal objects produce equal results.
        return result * 31 + (this.type != null ? this.type.hashCode() : 0);
    }

    @Override
    public String toString() {

        // Every field is listed, nested categoryFlds text comes from that class's own toString,
        // and doubles print in Java's default form such as 0.0.
        return "categoryResponseModal(message=" + this.message +
                ", responseCode=" + this.responseCode +
                ", repairflg=" + this.repairflg +
                ", buyNow=" + this.buyNow +
                ", totlPrice=" + this.totlPrice +
                ", ctgryImgUrl=" + this.ctgryImgUrl +
                ", ctgryNm=" + this.ctgryNm +
                ", categoryFlds=" + this.categoryFlds +
                ", cartId=" + this.cartId +
                ", amount=" + this.amount +
                ", catQnt=" + this.catQnt +
                ", id=" + this.id +
                ", pkgId=" + this.pkgId +
                ", pkgQnt=" + this.pkgQnt +
                ", ctgryId=" + this.ctgryId +
                ", qnt=" + this.qnt +
                ", price=" + this.price +
                ", type=" + this.type + ")";
    }
}

/*
 * Gson model for one selectable category option: its name, id, price, total price, unit and
 * default-selection flag, plus a select field that has no serialized-name annotation. equals,
 * hashCode and toString cover all seven fields, so two options match only when the prices, the
 * text fields and both flags agree.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class catList {
    @SerializedName("ctgryNm")
    private String ctgryNm;
    @SerializedName("dfltSlctn")
    private boolean dfltSlctn;
    @SerializedName("id")
    private String id;
    @SerializedName("price")
    private double price;
    /**
     * Without an annotation Gson still maps this field under its own name, select.
     */
    private boolean select;
    @SerializedName("totlPrice")
    private double totlPrice;
    @SerializedName("unit")
    private String unit;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof catList) {
                catList catlist = (catList) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                if (!(Double.compare(this.totlPrice, catlist.totlPrice) == 0) || !(Double.compare(this.price, catlist.price) == 0) || !Intrinsics.areEqual(this.id, catlist.id) || !Intrinsics.areEqual(this.ctgryNm, catlist.ctgryNm) || !Intrinsics.areEqual(this.unit, catlist.unit) || this.select != catlist.select || this.dfltSlctn != catlist.dfltSlctn) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        long totlPriceBits = Double.doubleToLongBits(this.totlPrice);
        long priceBits = Double.doubleToLongBits(this.price);
        // Each double's 64 bits are folded to an int by XOR of the high and low halves, as
        // Double.hashCode does. The results are combined with a multiplier of 31 in the order
        // totlPrice, price, id, ctgryNm, unit, select, dfltSlctn.
        int result = (((int) (totlPriceBits ^ (totlPriceBits >>> 32))) * 31 + (int) (priceBits ^ (priceBits >>> 32))) * 31;
        String str = this.id;
        // Null strings add 0, so null fields still hash, which matches equals where two nulls
        // compare equal.
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.ctgryNm;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.unit;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        // Booleans add 1 or 0. Because select and dfltSlctn are included, changing either flag
        // after the object is stored in a hash set changes its hash.
        result = (result + (this.select ? 1 : 0)) * 31;
        return result + (this.dfltSlctn ? 1 : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("catList(totlPrice=");
        builder.append(this.totlPrice);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", ctgryNm=");
        builder.append(this.ctgryNm);
        builder.append(", unit=");
        builder.append(this.unit);
        builder.append(", select=");
        builder.append(this.select);
        builder.append(", dfltSlctn=");
        builder.append(this.dfltSlctn);
        builder.append(")");
        return builder.toString();
    }

    public final String getCtgryNm() {
        return this.ctgryNm;
    }

    public final boolean getDfltSlctn() {
        return this.dfltSlctn;
    }

    public final String getId() {
        return this.id;
    }

    public final void setDfltSlctn(boolean dfltSlctn) {
        this.dfltSlctn = dfltSlctn;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds a parsed package response. Gson fills the fields by the names in @SerializedName, and
 * getters expose every field but message, which is read only by equals, hashCode and toString.
 * equals and hashCode cover the same seven fields, so two responses with equal fields behave as
 * one key in hash-based collections.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditPkgModal {


    @SerializedName("discntPrcntg")
    private String discntPrcntg;

    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    @SerializedName("price")
    private double price;

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("totlPrice")
    private double totlPrice;

    @SerializedName("data")
    private List<data> dataList;

    public final List<data> getDataList() {
        return dataList;
    }

    public final String getDiscntPrcntg() {
        return discntPrcntg;
    }

    public final String getId() {
        return id;
    }

    public final double getPrice() {
        return price;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final double getTotlPrice() {
        return totlPrice;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise only another EditPkgModal can match, and
        // only when message, id, discntPrcntg and dataList are null-safe equal, responseCode is
        // the same and both prices agree under Double.compare. Double.compare counts NaN as equal
        // to NaN and 0.0 as different from -0.0, which keeps it in line with the bit-based hash
        // below.
        if (this != obj) {
            if (obj instanceof com.app.nebby_user.category.pkg.EditPkgModal) {
                return Intrinsics.areEqual(this.message, ((com.app.nebby_user.category.pkg.EditPkgModal) obj).message) && this.responseCode == ((com.app.nebby_user.category.pkg.EditPkgModal) obj).responseCode && Intrinsics.areEqual(this.id, ((com.app.nebby_user.category.pkg.EditPkgModal) obj).id) && Double.compare(this.totlPrice, ((com.app.nebby_user.category.pkg.EditPkgModal) obj).totlPrice) == 0 && Intrinsics.areEqual(this.discntPrcntg, ((com.app.nebby_user.category.pkg.EditPkgModal) obj).discntPrcntg) && Double.compare(this.price, ((com.app.nebby_user.category.pkg.EditPkgModal) obj).price) == 0 && Intrinsics.areEqual(this.dataList, ((com.app.nebby_user.category.pkg.EditPkgModal) obj).dataList);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        int dataListHash = 0;
        int messageHash = message != null ? message.hashCode() : 0;
        int code = this.responseCode;
        String id = this.id;
        int idHash = id != null ? id.hashCode() : 0;
        long totlPriceBits = Double.doubleToLongBits(this.totlPrice);
        String discntPrcntg = this.discntPrcntg;
        int discntPrcntgHash = discntPrcntg != null ? discntPrcntg.hashCode() : 0;
        long priceBits = Double.doubleToLongBits(this.price);
        // Each double is folded by XOR of its high and low 32 bits: for 1.0 the bits
        // 0x3FF0000000000000 give 0x3FF00000, that is 1072693248, and 0.0 gives 0. Fields are
        // mixed in the order message, responseCode, id, totlPrice, discntPrcntg, price, with a
        // final multiply by 31 before dataList is added.
        int result = ((((((((((messageHash * 31) + code) * 31) + idHash) * 31) + ((int) (totlPriceBits ^ (totlPriceBits >>> 32)))) * 31) + discntPrcntgHash) * 31) + ((int) (priceBits ^ (priceBits >>> 32)))) * 31;
        List<data> list = this.dataList;
        // A null list adds 0, just as a null string does above.
        if (list != null) {
            dataListHash = list.hashCode();
        }
        return result + dataListHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EditPkgModal(message=");
        sb.append(this.message);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", totlPrice=");
        sb.append(this.totlPrice);
        sb.append(", discntPrcntg=");
        sb.append(this.discntPrcntg);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", dataList=");
        sb.append(this.dataList);
        sb.append(")");
        return sb.toString();
    }
}

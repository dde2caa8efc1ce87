/*
 * Gson-mapped reply for a category or cart request, holding an item list plus cart totals,
 * quantities, prices, a message and a response code. equals and hashCode cover all eleven fields:
 * references are compared with Kotlin's null-tolerant Intrinsics.areEqual and the two doubles with
 * Double.compare. toString lists the same fields, and only some fields have getters.
 */
package com.app.nebby_user.category;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryModalNew {

    @SerializedName("dataLst")
    private ArrayList<dataLst> dataLst;

    @SerializedName("amount")
    private double amount;
    @SerializedName("buyNow")
    private String buyNow;
    @SerializedName("cartId")
    private String cartId;
    @SerializedName("message")
    private String message;
    @SerializedName("minCart")
    private String minCart;
    @SerializedName("qnt")
    private int qnt;
    @SerializedName("price")
    private double price;
    @SerializedName("responseCode")
    private int responseCode;
    @SerializedName("tag")
    private String tag;
    @SerializedName("totlQnt")
    private int totlQnt;

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Null and other types fail the instanceof test
        // and return false.
        if (this != other) {
            if (other instanceof CategoryModalNew) {
                CategoryModalNew that = (CategoryModalNew) other;
                // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This
                // matches the doubleToLongBits hashing below, so equal objects hash alike.
                if (Intrinsics.areEqual(message, that.message) && responseCode == that.responseCode && Intrinsics.areEqual(dataLst, that.dataLst)
                        && Intrinsics.areEqual(tag, that.tag) && totlQnt == that.totlQnt && Double.compare(amount, that.amount) == 0
                        && Intrinsics.areEqual(buyNow, that.buyNow) && qnt == that.qnt && Double.compare(price, that.price) == 0
                        && Intrinsics.areEqual(cartId, that.cartId) && Intrinsics.areEqual(minCart, that.minCart)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final double getAmount() {
        return amount;
    }

    public final String getCartId() {
        return cartId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object.
     */
    public final ArrayList<dataLst> getDataLst() {
        return dataLst;
    }

    public final String getMinCart() {
        return minCart;
    }

    public final int getQnt() {
        return qnt;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final String getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals. A null string or list
        // adds 0.
        int result = ((message != null ? message.hashCode() : 0) * 31 + responseCode) * 31;
        result = (result + (dataLst != null ? dataLst.hashCode() : 0)) * 31;
        result = ((result + (tag != null ? tag.hashCode() : 0)) * 31 + totlQnt) * 31;
        long amountBits = Double.doubleToLongBits(amount);
        // Each double is reduced to an int by XOR-ing the high and low 32 bits of its bit pattern,
        // the same way Double.hashCode does.
        result = (((result + (int) (amountBits ^ amountBits >>> 32)) * 31
                + (buyNow != null ? buyNow.hashCode() : 0)) * 31 + qnt) * 31;
        long priceBits = Double.doubleToLongBits(price);
        result = ((result + (int) (priceBits ^ priceBits >>> 32)) * 31
                + (cartId != null ? cartId.hashCode() : 0)) * 31;
        return result + (minCart != null ? minCart.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("CategoryModalNew(message=").append(message).append(", responseCode=").append(responseCode)
                .append(", dataLst=").append(dataLst).append(", tag=").append(tag).append(", totlQnt=").append(totlQnt)
                .append(", amount=").append(amount).append(", buyNow=").append(buyNow).append(", qnt=").append(qnt)
                .append(", price=").append(price).append(", cartId=").append(cartId).append(", minCart=")
                .append(minCart).append(")").toString();
    }

}

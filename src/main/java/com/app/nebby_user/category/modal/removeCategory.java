/*
 * Models a JSON reply carrying a status message and code, a category's id and name, a cart id, two
 * counts, an amount, and a nested list of catgryFlds. Gson fills the private fields by reflection
 * using the @SerializedName keys, since there are no setters or constructor. Equality and hashing
 * cover all nine fields and reach through catgryFlds down to popUpQuan.
 */
package com.app.nebby_user.category.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class removeCategory {
    @SerializedName("message")
    private String message;

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("catId")
    private String catId;

    @SerializedName("catNm")
    private String catNm;

    @SerializedName("cartId")
    private String cartId;

    @SerializedName("catQnt")
    private int catQnt;

    /**
     * The amount defaults to 0.0 when the key is missing; equals compares it with Double.compare
     * and hashCode uses its raw bits, so the two stay consistent.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("qnt")
    private int qnt;

    /**
     * This JSON key is catgryFlds, while categoryResponseModal reads categoryFlds, so each class
     * accepts only its own spelling.
     */
    @SerializedName("catgryFlds")
    private List<catgryFlds> catgryFlds;

    @Override
    public boolean equals(final Object obj) {
        // Each step short-circuits, so the cast on obj runs only after instanceof succeeds; a null
        // obj fails instanceof and yields false.
        return this == obj ||
                obj instanceof removeCategory &&
                Intrinsics.areEqual(this.message, ((removeCategory) obj).message) &&
                this.responseCode == ((removeCategory) obj).responseCode &&
                Intrinsics.areEqual(this.catId, ((removeCategory) obj).catId) &&
                Intrinsics.areEqual(this.catNm, ((removeCategory) obj).catNm) &&
                Intrinsics.areEqual(this.cartId, ((removeCategory) obj).cartId) &&
                this.catQnt == ((removeCategory) obj).catQnt &&
                Double.compare(this.amount, ((removeCategory) obj).amount) == 0 &&
                this.qnt == ((removeCategory) obj).qnt &&
                Intrinsics.areEqual(this.catgryFlds, ((removeCategory) obj).catgryFlds);
    }

    public double getAmount() {
        return this.amount;
    }

    public String getCartId() {
        return this.cartId;
    }

    public String getCatId() {
        return this.catId;
    }

    public String getCatNm() {
        return this.catNm;
    }

    public int getCatQnt() {
        return this.catQnt;
    }

    /**
     * Returns the parsed list itself rather than a copy, or null if the reply had no catgryFlds
     * key.
     */
    public List<catgryFlds> getCatgryFlds() {
        return this.catgryFlds;
    }

    public String getMessage() {
        return this.message;
    }

    public int getQnt() {
        return this.qnt;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public int hashCode() {
        int result = this.message != null ? this.message.hashCode() : 0;
        result = result * 31 + this.responseCode;
        result = result * 31 + (this.catId != null ? this.catId.hashCode() : 0);
        result = result * 31 + (this.catNm != null ? this.catNm.hashCode() : 0);
        result = result * 31 + (this.cartId != null ? this.cartId.hashCode() : 0);
        result = result * 31 + this.catQnt;
        long amountBits = Double.doubleToLongBits(this.amount);
        result = result * 31 + (int) (amountBits ^ amountBits >>> 32);
        result = result * 31 + this.qnt;
        // The list's hash is built from its elements' hashCode in order, so entries in a different
        // order usually give a different result.
        return result * 31 + (this.catgryFlds != null ? this.catgryFlds.hashCode() : 0);
    }

    @Override
    public String toString() {

        return "removeCategory(message=" + this.message +
                ", responseCode=" + this.responseCode +
                ", catId=" + this.catId +
                ", catNm=" + this.catNm +
                ", cartId=" + this.cartId +
                ", catQnt=" + this.catQnt +
                ", amount=" + this.amount +
                ", qnt=" + this.qnt +
                ", catgryFlds=" + this.catgryFlds + ")";
    }
}

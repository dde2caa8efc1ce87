/*
 * Gson model of the cart-summary reply: total amount, minimum cart value, status code, quantity
 * and one nested category block. Each field is filled from the JSON key in its SerializedName, so
 * renaming a Java field keeps the mapping. Only some fields have getters.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.modal.OrderSummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SummaryResponse {
    @SerializedName("amount")
    private double amount;
    @SerializedName("data")
    private data data;
    @SerializedName("message")
    private String message;
    /**
     * Minimum cart value as the server sends it; any comparison with amount is left to the reader
     * of getMinCart.
     */
    @SerializedName("minCart")
    private double minCart;
    @SerializedName("responseCode")
    private int responseCode;
    @SerializedName("totlQnt")
    private int totlQnt;




    public int getResponseCode() {
        return responseCode;
    }

    public double getAmount() {
        return amount;
    }

    public data getData() {
        return data;
    }



    public double getMinCart() {
        return minCart;
    }

    /**
     * A nested category block holding its id, name, price, and info text with its check flag. Note
     * that quantity arrives as a string here, while price is a double.
     */
    public class data{
        @SerializedName("catId")
        public String catId;
        @SerializedName("catNm")
        public String catNm;
        /**
         * One OrderSummary per child line. Gson leaves this null when the key is absent, so it is
         * not guaranteed to be an empty list.
         */
        @SerializedName("childSummary")
        public List<OrderSummary> childSummary;
        @SerializedName("info")
        public String info;
        @SerializedName("infoCheck")
        public boolean infoCheck;
        @SerializedName("price")
        public double price;
        @SerializedName("quantity")
        public String quantity;
    }

    
}

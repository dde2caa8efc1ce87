/*
 * Gson maps a refund-list response onto this class. Most top-level counters and amounts are boxed
 * Integers that stay null when absent. Each inner DataLst entry describes one transaction: ids,
 * user, timestamps, amounts and refund status. Callers check getResponseCode, then walk getDataLst
 * and read crTm, refundSts and transAmount from each entry.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundTransactionModal {


    @SerializedName("amount")
    private Integer amount;
    @SerializedName("amountPaid")
    private Integer amountPaid;
    @SerializedName("balance")
    private Integer balance;
    @SerializedName("catQnt")
    private Integer catQnt;
    @SerializedName("comisin")
    private Integer comisin;
    @SerializedName("completeLeadCount")
    private Integer completeLeadCount;
    @SerializedName("count")
    private Integer count;
    /**
     * Null when "dataLst" is missing, not an empty list.
     */
    @SerializedName("dataLst")
    private List<DataLst> dataLst = null;
    @SerializedName("discntPrcntg")
    private Integer discntPrcntg;
    @SerializedName("discntPrice")
    private Integer discntPrice;
    @SerializedName("dscnt")
    private Integer dscnt;
    @SerializedName("googleFlag")
    private Boolean googleFlag;
    /**
     * Integer, so a JSON value with a fractional part would not fit here. The same applies to lng.
     */
    @SerializedName("lat")
    private Integer lat;
    @SerializedName("leadCount")
    private Integer leadCount;
    @SerializedName("leadId")
    private Integer leadId;
    @SerializedName("lng")
    private Integer lng;
    @SerializedName("message")
    private String message;
    @SerializedName("minCart")
    private Integer minCart;
    @SerializedName("ntfyCount")
    private Integer ntfyCount;
    @SerializedName("paidCount")
    private Integer paidCount;
    @SerializedName("price")
    private Integer price;
    @SerializedName("qnt")
    private Integer qnt;
    @SerializedName("responseCode")
    private Integer responseCode;
    @SerializedName("totlPrice")
    private Integer totlPrice;

    /**
     * Returns the list reference itself, which may be null.
     */
    public List<DataLst> getDataLst() {
        return dataLst;
    }


    /**
     * Boxed Integer that may be null. Compare with equals or check for null before unboxing.
     */
    public Integer getResponseCode() {
        return responseCode;
    }


    /**
     * Non-static inner class, tied to an enclosing instance when created with new.
     */
    public class DataLst {

        @SerializedName("crTm")
        private String crTm;
        @SerializedName("crTmUtc")
        private String crTmUtc;
        @SerializedName("id")
        private String id;
        @SerializedName("netAmt")
        private Integer netAmt;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("refundSts")
        private String refundSts;
        @SerializedName("srvcTax")
        private Integer srvcTax;
        @SerializedName("stsChckFlag")
        private Boolean stsChckFlag;
        /**
         * tmstmp, tmstmpIst and updtdTm are primitive longs that read 0 when absent. The other
         * fields are objects that read null.
         */
        @SerializedName("tmstmp")
        private long tmstmp;
        @SerializedName("tmstmpIst")
        private long tmstmpIst;
        /**
         * Double, while netAmt and srvcTax are Integers, so amounts in one entry use different
         * types.
         */
        @SerializedName("transAmount")
        private Double transAmount;
        @SerializedName("updtdTm")
        private long updtdTm;
        @SerializedName("userId")
        private String userId;
        @SerializedName("userMbl")
        private String userMbl;
        @SerializedName("userName")
        private String userName;


        public String getCrTm() {
            return crTm;
        }

        public String getRefundSts() {
            return refundSts;
        }

        /**
         * May return null. Unboxing the result straight to double would then throw
         * NullPointerException.
         */
        public Double getTransAmount() {
            return transAmount;
        }


    }



}

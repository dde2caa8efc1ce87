/*
 * Gson maps a reschedule-slots response onto this class. Its top-level keys are the same set as
 * RefundTransactionModal's. Each inner DataLst entry holds a date as a Long, two display strings
 * from the keys "dsplyDate" and "dsplyDte", and a list of TmSlots. Callers read entries through
 * getDataLst and each entry's getters.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RescheduleModal {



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
     * Null when the key is missing.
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

    public List<DataLst> getDataLst() {
        return dataLst;
    }


    public Integer getResponseCode() {
        return responseCode;
    }


    /**
     * Non-static inner class, so creating one with new needs an enclosing RescheduleModal.
     */
    public class DataLst {
        @SerializedName("date")
        private Long date;
        /**
         * dsplyDate and dsplyDte are mapped from two different JSON keys and are filled
         * independently.
         */
        @SerializedName("dsplyDate")
        private String dsplyDate;
        @SerializedName("dsplyDte")
        private String dsplyDte;
        /**
         * Null, not empty, when the entry has no "tmSlots" key.
         */
        @SerializedName("tmSlots")
        private List<TmSlots> tmSlots = null;


        public Long getDate() {
            return date;
        }

        public String getDsplyDate() {
            return dsplyDate;
        }

        public String getDsplyDte() {
            return dsplyDte;
        }

        /**
         * Returns the list reference itself, which may be null.
         */
        public List<TmSlots> getTmSlots() {
            return tmSlots;
        }
    }

}

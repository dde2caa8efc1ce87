package com.app.nebby_user.modal;

import d.k.c.x.b;

import java.util.List;

/**
 * Same top-level fields as RefundTransactionModal, but its dataLst holds date entries with time
 * slots.
 */
public class RescheduleModal {



    @b("amount")
    private Integer amount;
    @b("amountPaid")
    private Integer amountPaid;
    @b("balance")
    private Integer balance;
    @b("catQnt")
    private Integer catQnt;
    @b("comisin")
    private Integer comisin;
    @b("completeLeadCount")
    private Integer completeLeadCount;
    @b("count")
    private Integer count;
    @b("dataLst")
    private List<DataLst> dataLst = null;
    @b("discntPrcntg")
    private Integer discntPrcntg;
    @b("discntPrice")
    private Integer discntPrice;
    @b("dscnt")
    private Integer dscnt;
    @b("googleFlag")
    private Boolean googleFlag;
    @b("lat")
    private Integer lat;
    @b("leadCount")
    private Integer leadCount;
    @b("leadId")
    private Integer leadId;
    @b("lng")
    private Integer lng;
    @b("message")
    private String message;
    @b("minCart")
    private Integer minCart;
    @b("ntfyCount")
    private Integer ntfyCount;
    @b("paidCount")
    private Integer paidCount;
    @b("price")
    private Integer price;
    @b("qnt")
    private Integer qnt;
    @b("responseCode")
    private Integer responseCode;
    @b("totlPrice")
    private Integer totlPrice;

    public List<DataLst> getDataLst() {
        return dataLst;
    }


    public Integer getResponseCode() {
        return responseCode;
    }


    /**
     * Inner non-static class. Inside this file, DataLst means this type, not the package-level
     * one.
     */
    public class DataLst {
        /**
         * Long, so it may be null. dsplyDate and dsplyDte are two separate String fields.
         */
        @b("date")
        private Long date;
        @b("dsplyDate")
        private String dsplyDate;
        @b("dsplyDte")
        private String dsplyDte;
        @b("tmSlots")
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
         * Returns null when no slots were set.
         */
        public List<TmSlots> getTmSlots() {
            return tmSlots;
        }
    }

}

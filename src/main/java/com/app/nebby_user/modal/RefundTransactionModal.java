package com.app.nebby_user.modal;

import d.k.c.x.b;

import java.util.List;

/**
 * Refund listing response. The top-level numbers are boxed Integers that may be null, and only
 * dataLst and responseCode have getters.
 */
public class RefundTransactionModal {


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
    /**
     * Starts as null, so getDataLst returns null when no list was set.
     */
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
     * Inner non-static class. Inside this file, DataLst means this type rather than the
     * package-level one.
     */
    public class DataLst {

        @b("crTm")
        private String crTm;
        @b("crTmUtc")
        private String crTmUtc;
        @b("id")
        private String id;
        @b("netAmt")
        private Integer netAmt;
        @b("orderId")
        private String orderId;
        @b("refundSts")
        private String refundSts;
        @b("srvcTax")
        private Integer srvcTax;
        @b("stsChckFlag")
        private Boolean stsChckFlag;
        /**
         * tmstmp, tmstmpIst and updtdTm are primitive longs and read 0 when unset.
         */
        @b("tmstmp")
        private long tmstmp;
        @b("tmstmpIst")
        private long tmstmpIst;
        @b("transAmount")
        private Double transAmount;
        @b("updtdTm")
        private long updtdTm;
        @b("userId")
        private String userId;
        @b("userMbl")
        private String userMbl;
        @b("userName")
        private String userName;


        public String getCrTm() {
            return crTm;
        }

        public String getRefundSts() {
            return refundSts;
        }

        /**
         * Double, unlike the Integer netAmt and srvcTax. It may be null, so check before unboxing.
         */
        public Double getTransAmount() {
            return transAmount;
        }


    }



}

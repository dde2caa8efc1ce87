package com.app.nebby_user.modal;

import com.app.nebby_user.home.offerzone.CtgryObj;

import d.k.c.x.b;

import java.util.List;

/**
 * Response holding promo entries. Only dataLst and responseCode have getters, and both are boxed
 * or nullable, so callers need null checks.
 */
public class PromoCodesModal {

    /**
     * Starts as null, so getDataLst returns null when no list was set.
     */
    @b("dataLst")
    private List<DataLst> dataLst = null;
    @b("leadId")
    private Integer leadId;
    @b("message")
    private String message;
    @b("responseCode")
    private Integer responseCode;

    public List<DataLst> getDataLst() {
        return dataLst;
    }


    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     * Inner non-static class, so it can only be created with an enclosing PromoCodesModal
     * instance. Inside this file, DataLst means this type rather than the package-level one.
     */
    public class DataLst {

        @b("active")
        private Boolean active;
        @b("bnrUrl")
        private String bnrUrl;
        @b("cartChck")
        private Boolean cartChck;
        @b("catChck")
        private Boolean catChck;
        @b("catIds")
        private List<String> catIds = null;
        @b("city")
        private List<String> city = null;
        @b("cntry")
        private List<String> cntry = null;
        @b("codeType")
        private String codeType;
        @b("ctgryObj")
        private List<CtgryObj> ctgryObj = null;
        @b("disCndtn")
        private Integer disCndtn;
        @b("dscrptn")
        private String dscrptn;
        @b("endTm")
        private Long endTm;
        @b("endTmDsply")
        private String endTmDsply;
        /**
         * Elements are typed as Object, so entries must be checked or cast before use. The same
         * holds for userIds and vldtCatIds.
         */
        @b("freeCatIds")
        private List<Object> freeCatIds = null;
        @b("freePrntId")
        private String freePrntId;
        @b("id")
        private String id;
        @b("mnmCartValue")
        private Double mnmCartValue;
        @b("offerName")
        private String offerName;
        @b("ofrZn")
        private Boolean ofrZn;
        @b("ordrType")
        private String ordrType;
        @b("payType")
        private String payType;
        @b("perUser")
        private Integer perUser;
        @b("popUpMsg")
        private String popUpMsg;
        @b("priority")
        private Integer priority;
        @b("promoCode")
        private String promoCode;
        @b("promoId")
        private Integer promoId;
        @b("shwOnGrd")
        private Boolean shwOnGrd;
        @b("shwOnGrdTxt")
        private String shwOnGrdTxt;
        @b("state")
        private List<String> state = null;
        @b("strtTm")
        private Long strtTm;
        @b("strtTmDsply")
        private String strtTmDsply;
        @b("tmstmp")
        private Integer tmstmp;
        @b("trmsAndCndtns")
        private String trmsAndCndtns;
        @b("tsc")
        private List<String> tsc = null;
        @b("updtdTm")
        private Integer updtdTm;
        @b("userIds")
        private List<Object> userIds = null;
        @b("usrCheck")
        private Boolean usrCheck;
        @b("usrSpcfc")
        private Boolean usrSpcfc;
        @b("usrType")
        private String usrType;
        @b("vldtCatIds")
        private List<Object> vldtCatIds = null;
        @b("vldtPrntId")
        private String vldtPrntId;
        /**
         * Primitive long, so it reads 0 when unset, unlike the boxed Long fields strtTm and endTm.
         */
        @b("validity")
        private long validity;

        @b("quantity")
        private Integer quantity;
        @b("used")
        private Integer used;
        @b("credit")
        private Double credit;
        @b("creditMessage")
        private String creditMessage;
        @b("creditType")
        private String creditType;
        @b("referalType")
        private String referalType;
        @b("refrCount")
        private Integer refrCount;
        @b("mxmCreditAmt")
        private Double mxmCreditAmt;


        /**
         * May be null, and unboxing it to a double then throws NullPointerException.
         */
        public Double getCredit() {
            return credit;
        }

        public String getCreditMessage() {
            return creditMessage;
        }

        public String getCreditType() {
            return creditType;
        }

        public String getDscrptn() {
            return dscrptn;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public String getTrmsAndCndtns() {
            return trmsAndCndtns;
        }

    }


}

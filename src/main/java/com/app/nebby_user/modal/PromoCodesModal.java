/*
 * Gson maps a promo-code response onto this class. The outer object carries a list of entries, a
 * lead id, a message and a response code. Each inner DataLst entry describes one offer: code,
 * description, time window, eligibility lists, cart and usage limits, and credit settings. Callers
 * read entries through getDataLst and then use the few getters the entry exposes.
 */
package com.app.nebby_user.modal;

import com.app.nebby_user.home.offerzone.CtgryObj;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCodesModal {

    /**
     * Starts null and stays null when the JSON has no "dataLst" key, so callers must check for
     * null before iterating.
     */
    @SerializedName("dataLst")
    private List<DataLst> dataLst = null;
    @SerializedName("leadId")
    private Integer leadId;
    @SerializedName("message")
    private String message;
    @SerializedName("responseCode")
    private Integer responseCode;

    /**
     * Returns the list reference itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<DataLst> getDataLst() {
        return dataLst;
    }


    /**
     * Boxed Integer that is null when the key is absent. Comparing it to an int with == unboxes it
     * and throws NullPointerException in that case.
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing PromoCodesModal
     * instance.
     */
    public class DataLst {

        @SerializedName("active")
        private Boolean active;
        @SerializedName("bnrUrl")
        private String bnrUrl;
        @SerializedName("cartChck")
        private Boolean cartChck;
        @SerializedName("catChck")
        private Boolean catChck;
        /**
         * The list fields here all start null and stay null when their key is missing, rather than
         * becoming empty lists.
         */
        @SerializedName("catIds")
        private List<String> catIds = null;
        @SerializedName("city")
        private List<String> city = null;
        @SerializedName("cntry")
        private List<String> cntry = null;
        @SerializedName("codeType")
        private String codeType;
        /**
         * Elements use CtgryObj from the offerzone package, not a type in this package.
         */
        @SerializedName("ctgryObj")
        private List<CtgryObj> ctgryObj = null;
        @SerializedName("disCndtn")
        private Integer disCndtn;
        @SerializedName("dscrptn")
        private String dscrptn;
        /**
         * endTm and strtTm are boxed Long values, each with a separate display string (endTmDsply,
         * strtTmDsply) sent alongside.
         */
        @SerializedName("endTm")
        private Long endTm;
        @SerializedName("endTmDsply")
        private String endTmDsply;
        @SerializedName("freeCatIds")
        private List<Object> freeCatIds = null;
        @SerializedName("freePrntId")
        private String freePrntId;
        @SerializedName("id")
        private String id;
        @SerializedName("mnmCartValue")
        private Double mnmCartValue;
        @SerializedName("offerName")
        private String offerName;
        @SerializedName("ofrZn")
        private Boolean ofrZn;
        @SerializedName("ordrType")
        private String ordrType;
        @SerializedName("payType")
        private String payType;
        @SerializedName("perUser")
        private Integer perUser;
        @SerializedName("popUpMsg")
        private String popUpMsg;
        @SerializedName("priority")
        private Integer priority;
        @SerializedName("promoCode")
        private String promoCode;
        @SerializedName("promoId")
        private Integer promoId;
        @SerializedName("shwOnGrd")
        private Boolean shwOnGrd;
        @SerializedName("shwOnGrdTxt")
        private String shwOnGrdTxt;
        @SerializedName("state")
        private List<String> state = null;
        @SerializedName("strtTm")
        private Long strtTm;
        @SerializedName("strtTmDsply")
        private String strtTmDsply;
        @SerializedName("tmstmp")
        private Integer tmstmp;
        @SerializedName("trmsAndCndtns")
        private String trmsAndCndtns;
        @SerializedName("tsc")
        private List<String> tsc = null;
        @SerializedName("updtdTm")
        private Integer updtdTm;
        @SerializedName("userIds")
        private List<Object> userIds = null;
        @SerializedName("usrCheck")
        private Boolean usrCheck;
        @SerializedName("usrSpcfc")
        private Boolean usrSpcfc;
        @SerializedName("usrType")
        private String usrType;
        @SerializedName("vldtCatIds")
        private List<Object> vldtCatIds = null;
        @SerializedName("vldtPrntId")
        private String vldtPrntId;
        /**
         * Primitive long, so a missing key leaves 0 and an absent value cannot be told apart from
         * zero. The boxed fields here stay null instead.
         */
        @SerializedName("validity")
        private long validity;

        @SerializedName("quantity")
        private Integer quantity;
        @SerializedName("used")
        private Integer used;
        @SerializedName("credit")
        private Double credit;
        @SerializedName("creditMessage")
        private String creditMessage;
        @SerializedName("creditType")
        private String creditType;
        @SerializedName("referalType")
        private String referalType;
        @SerializedName("refrCount")
        private Integer refrCount;
        @SerializedName("mxmCreditAmt")
        private Double mxmCreditAmt;


        /**
         * Returns null when the key was absent, so unboxing the result straight to double would
         * throw NullPointerException.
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

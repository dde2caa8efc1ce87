package com.app.nebby_user.modal;

import d.k.c.x.b;

import java.util.List;

/**
 * Wrapper for a list of saved services. The numeric fields are boxed, so any never assigned stay
 * null and throw when unboxed. googleFlag is primitive and stays false instead.
 */
public class SavedServiceList {

    @b("responseCode")
    private Integer responseCode;
    @b("message")
    private String message;
    @b("leadCount")
    private Integer leadCount;
    @b("paidCount")
    private Integer paidCount;
    @b("ntfyCount")
    private Integer ntfyCount;
    @b("completeLeadCount")
    private Integer completeLeadCount;
    @b("count")
    private Integer count;
    @b("dataLst")
    private List<DataLst> dataLst;
    @b("googleFlag")
    private boolean googleFlag;
    @b("autoBidBnrUrl")
    private String autoBidBnrUrl;
    @b("catQnt")
    private Integer catQnt;
    @b("leadId")
    private Integer leadId;
    @b("lat")
    private Double lat;
    @b("lng")
    private Double lng;
    @b("qnt")
    private Integer qnt;
    @b("discntPrcntg")
    private Integer discntPrcntg;
    @b("price")
    private Double price;
    @b("totlPrice")
    private Double totlPrice;
    @b("discntPrice")
    private Double discntPrice;
    @b("amount")
    private Double amount;

    @b("amountPaid")
    private Double amountPaid;
    @b("balance")
    private Double balance;
    @b("comisin")
    private Double comisin;
    @b("minCart")
    private Double minCart;
    @b("dscnt")
    private Double dscnt;

    public String getAutoBidBnrUrl() {
        return autoBidBnrUrl;
    }

    /**
     * Can be null if no list was assigned, so check before iterating.
     */
    public List<DataLst> getDataLst() {
        return dataLst;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     * Inner, not static: each DataLst holds a reference to an enclosing SavedServiceList and
     * cannot be created without one. Its primitive booleans default to false and its boxed fields
     * to null.
     */
    public class DataLst {

        @b("id")
        private String id;
        @b("strtTm")
        private Long strtTm;
        @b("endTm")
        private Long endTm;
        @b("strtTime")
        private String strtTime;
        @b("endTime")
        private String endTime;
        @b("lat")
        private Double lat;
        @b("lng")
        private Double lng;
        @b("lstDclrtn")
        private boolean lstDclrtn;
        @b("adrsId")
        private String adrsId;
        @b("lstAdrs")
        private String lstAdrs;
        @b("lstLctnRds")
        private Integer lstLctnRds;
        @b("lstDscrptn")
        private String lstDscrptn;
        @b("userId")
        private String userId;
        @b("srvcImg")
        private String srvcImg;
        @b("prntCatNm")
        private String prntCatNm;
        @b("loc")
        private Loc loc;
        @b("lstCntctNo")
        private String lstCntctNo;
        @b("lstAdrsTyp")
        private String lstAdrsTyp;
        @b("lstId")
        private Integer lstId;
        @b("prntCatId")
        private String prntCatId;
        @b("lstTyp")
        private String lstTyp;
        @b("vstPrc")
        private Double vstPrc;
        @b("lstExpYr")
        private Integer lstExpYr;
        @b("lstExpMn")
        private Integer lstExpMn;
        @b("lstngActv")
        private boolean lstngActv;
        @b("lstngVrfy")
        private boolean lstngVrfy;
        @b("buyNow")
        private boolean buyNow;
        @b("autoBid")
        private boolean autoBid;
        @b("catNms")
        private List<String> catNms;
        @b("catIds")
        private List<String> catIds;
        @b("childTree")
        private List<ChildTree> childTree;
        @b("blcks")
        private List<Object> blcks;
        @b("days")
        private List<String> days;
        @b("vendorStatusListing")
        private boolean vendorStatusListing;
        @b("gender")
        private String gender;
        @b("prntSet")
        private boolean prntSet;
        @b("blck")
        private boolean blck;

        public List<ChildTree> getChildTree() {
            return childTree;
        }

        public String getPrntCatId() {
            return prntCatId;
        }

        public String getPrntCatNm() {
            return prntCatNm;
        }

        public String getSrvcImg() {
            return srvcImg;
        }

        public String getId() {
            return id;
        }

    }

    /**
     * Also inner, so it likewise needs an enclosing SavedServiceList instance.
     */
    public class Loc {
        @b("type")
        private String type;
        @b("place")
        private String place;
        @b("pincode")
        private String pincode;
        @b("city")
        private String city;
        @b("state")
        private String state;
        @b("country")
        private String country;
        @b("coordinates")
        private List<Double> coordinates;
    }

    /**
     * id : 5b2adb862e790968c31c7432
     * minBidPrice : 20.0
     * maxBidPrice : 50.0
     * bidPrice : 50.0
     * info : Creating marketing content like content creation, content planning, copywriting, etc
     * ctgryNm : Content Marketing
     * active : true
     */

    public class ChildTree {
        @b("id")
        private String id;
        /**
         * minBidPrice and maxBidPrice are primitive and read 0.0 when unset. bidPrice and active
         * are boxed and read null.
         */
        @b("minBidPrice")
        private double minBidPrice;
        @b("maxBidPrice")
        private double maxBidPrice;
        @b("bidPrice")
        private Double bidPrice;
        @b("info")
        private String info;
        @b("ctgryNm")
        private String ctgryNm;
        @b("active")
        private Boolean active;
        /**
         * Each node can hold nodes of its own type, so the categories form a tree of any depth.
         * Code walking it must stop on a null or empty list.
         */
        @b("childTree")
        private List<ChildTree> childTree;


    }
}

/*
 * Gson model of a JSON reply holding a response code, a message, many boxed numeric top-level
 * values, two booleans and a list of DataLst entries, each of which can hold a Loc object and a
 * tree of ChildTree nodes. Gson fills each annotated field by reflection from the key named in its
 * @SerializedName, so a field can be renamed in Java without changing which key it reads. Only
 * responseCode, dataLst and autoBidBnrUrl have getters; the entries expose id, srvcImg, the two
 * parent category fields and their child tree.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedServiceList {

    /**
     * Boxed Integer, so it stays null rather than 0 when the reply omits the key; callers of
     * getResponseCode must check for null before unboxing.
     */
    @SerializedName("responseCode")
    private Integer responseCode;
    @SerializedName("message")
    private String message;
    @SerializedName("leadCount")
    private Integer leadCount;
    @SerializedName("paidCount")
    private Integer paidCount;
    @SerializedName("ntfyCount")
    private Integer ntfyCount;
    @SerializedName("completeLeadCount")
    private Integer completeLeadCount;
    @SerializedName("count")
    private Integer count;
    /**
     * Inside this class the name DataLst resolves to the nested member class below, which shadows
     * any package-level type of the same name; null when the key is missing.
     */
    @SerializedName("dataLst")
    private List<DataLst> dataLst;
    /**
     * Primitive boolean, so it reads false when the key is absent, unlike the boxed fields around
     * it, which read null.
     */
    @SerializedName("googleFlag")
    private boolean googleFlag;
    @SerializedName("autoBidBnrUrl")
    private String autoBidBnrUrl;
    @SerializedName("catQnt")
    private Integer catQnt;
    @SerializedName("leadId")
    private Integer leadId;
    /**
     * lat and lng are boxed Double, so a missing coordinate reads as null instead of 0.0.
     */
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("qnt")
    private Integer qnt;
    @SerializedName("discntPrcntg")
    private Integer discntPrcntg;
    @SerializedName("price")
    private Double price;
    @SerializedName("totlPrice")
    private Double totlPrice;
    @SerializedName("discntPrice")
    private Double discntPrice;
    @SerializedName("amount")
    private Double amount;

    @SerializedName("amountPaid")
    private Double amountPaid;
    @SerializedName("balance")
    private Double balance;
    @SerializedName("comisin")
    private Double comisin;
    @SerializedName("minCart")
    private Double minCart;
    @SerializedName("dscnt")
    private Double dscnt;

    public String getAutoBidBnrUrl() {
        return autoBidBnrUrl;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made by the caller alter this object;
     * may be null.
     */
    public List<DataLst> getDataLst() {
        return dataLst;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public class DataLst {

        /**
         * Each element of the outer dataLst becomes one instance of this inner class; its booleans
         * default to false and its boxed numbers to null when keys are missing.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("strtTm")
        private Long strtTm;
        @SerializedName("endTm")
        private Long endTm;
        @SerializedName("strtTime")
        private String strtTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("lat")
        private Double lat;
        @SerializedName("lng")
        private Double lng;
        @SerializedName("lstDclrtn")
        private boolean lstDclrtn;
        @SerializedName("adrsId")
        private String adrsId;
        @SerializedName("lstAdrs")
        private String lstAdrs;
        @SerializedName("lstLctnRds")
        private Integer lstLctnRds;
        @SerializedName("lstDscrptn")
        private String lstDscrptn;
        @SerializedName("userId")
        private String userId;
        @SerializedName("srvcImg")
        private String srvcImg;
        @SerializedName("prntCatNm")
        private String prntCatNm;
        /**
         * The nested JSON object under loc is parsed into the Loc class declared below.
         */
        @SerializedName("loc")
        private Loc loc;
        @SerializedName("lstCntctNo")
        private String lstCntctNo;
        @SerializedName("lstAdrsTyp")
        private String lstAdrsTyp;
        @SerializedName("lstId")
        private Integer lstId;
        @SerializedName("prntCatId")
        private String prntCatId;
        @SerializedName("lstTyp")
        private String lstTyp;
        @SerializedName("vstPrc")
        private Double vstPrc;
        @SerializedName("lstExpYr")
        private Integer lstExpYr;
        @SerializedName("lstExpMn")
        private Integer lstExpMn;
        @SerializedName("lstngActv")
        private boolean lstngActv;
        @SerializedName("lstngVrfy")
        private boolean lstngVrfy;
        @SerializedName("buyNow")
        private boolean buyNow;
        @SerializedName("autoBid")
        private boolean autoBid;
        @SerializedName("catNms")
        private List<String> catNms;
        @SerializedName("catIds")
        private List<String> catIds;
        /**
         * Top of a category tree: each ChildTree can hold its own childTree list, so the nesting
         * depth follows the JSON.
         */
        @SerializedName("childTree")
        private List<ChildTree> childTree;
        /**
         * Element type Object, so Gson maps each element to a generic form (map, list, string,
         * number or boolean) rather than a typed class.
         */
        @SerializedName("blcks")
        private List<Object> blcks;
        @SerializedName("days")
        private List<String> days;
        @SerializedName("vendorStatusListing")
        private boolean vendorStatusListing;
        @SerializedName("gender")
        private String gender;
        @SerializedName("prntSet")
        private boolean prntSet;
        @SerializedName("blck")
        private boolean blck;

        /**
         * Returns the parsed list directly; null when the entry has no childTree key.
         */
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

    public class Loc {
        /**
         * All fields are private and this class has no accessors, so parsed values are reachable
         * only by reflection.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("place")
        private String place;
        @SerializedName("pincode")
        private String pincode;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        @SerializedName("country")
        private String country;
        /**
         * Parsed as a list of Double with whatever length and order the JSON gives.
         */
        @SerializedName("coordinates")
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
        @SerializedName("id")
        private String id;
        /**
         * minBidPrice and maxBidPrice are primitive double and read 0.0 when absent, whereas
         * bidPrice and active are boxed and read null, so only for those two can a missing value
         * be told apart from a zero or false.
         */
        @SerializedName("minBidPrice")
        private double minBidPrice;
        @SerializedName("maxBidPrice")
        private double maxBidPrice;
        @SerializedName("bidPrice")
        private Double bidPrice;
        @SerializedName("info")
        private String info;
        @SerializedName("ctgryNm")
        private String ctgryNm;
        @SerializedName("active")
        private Boolean active;
        /**
         * Same type as the enclosing class, so Gson builds the tree to any depth; a leaf has a
         * null or empty list.
         */
        @SerializedName("childTree")
        private List<ChildTree> childTree;


    }
}

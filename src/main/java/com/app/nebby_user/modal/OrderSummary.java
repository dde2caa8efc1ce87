/*
 * Category summary response holding category names and fields, pricing, selection flags and
 * package lists, with child summaries nested to any depth through childSummary. Packages form
 * their own tree: each pkgLst can hold further pkgLst entries and pkgLstSngl groups, and each
 * group lists catList choices with default and selected flags. catFldObjLst carries labels with
 * popUpQuan quantity and value pairs. The nested types are non-static inner classes, so code that
 * creates one needs an OrderSummary instance, as in summary.new pkgLst().
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSummary {

    public String catId;

    public String catNm;
    public String catFlds;

    public String info;


    public String dscrbMr;

    public String tabPrf;

    public String  infoCheck;

    @SerializedName("repairflg")
    public String  repairflg;


    public String pkgoption;

    public String message;


    public String quantity;


    public String cat_type;

    @SerializedName("type")
    public String type;

    public String unit;

    /**
     * price, bidprice and mrktPrice are doubles, so an absent value reads as 0.0.
     */
    public double price;
    public double bidprice;

    public double mrktPrice;

    public String cirlcePref;

    public String cartId;


    public class catList{
        @SerializedName("ctgryNm")
        public String ctgryNm;
        @SerializedName("dfltSlctn")
        public boolean dfltSlctn;
        @SerializedName("select")
        public boolean select;
    }
    public class pkgLst{

        @SerializedName("pkgId")
        public String pkgId;
        @SerializedName("pkgNm")
        public String pkgNm;
        @SerializedName("pkgPrice")
        public double pkgPrice;
        @SerializedName("pkgQty")
        public int pkgQty;
        @SerializedName("pkgSnglPrice")
        public double pkgSnglPrice;
        @SerializedName("pkgSnglStrikePrice")
        public double pkgSnglStrikePrice;


        @SerializedName("pkgLstSngl")
        public List<pkgLstSngl> pkgLstSngl;
        /**
         * Lets a package contain sub-packages of the same type, so the tree can be any depth.
         */
        @SerializedName("pkgLst")
        public List<pkgLst> pkgLst;

        @SerializedName("pckgImgUrl")
        public String pckgImgUrl;
    }
    public class pkgLstSngl{

        @SerializedName("grpNm")
        public String grpNm;
        @SerializedName("catList")
        public List<catList> catList;
    }



    public class catFldObjLst{
        @SerializedName("label")
        public String  label;

        @SerializedName("popUpQuan")
        public List<popUpQuan> popUpQuan;
    }
    public class popUpQuan{
        @SerializedName("quan")
        public int   quan;

        @SerializedName("value")
        public String value;
    }

    @SerializedName("catFldObjLst")
    public List<catFldObjLst> catFldObjLst;

    @SerializedName("pckgImgUrl")
    public String pckgImgUrl;
    @SerializedName("pkgLst")
    public List<pkgLst> pkgLst;


    public List<String> catIds;
    public List<String> catNms;

    public int responseCode;


    /**
     * Each child has this same shape, including its own childSummary.
     */
    @SerializedName("childSummary")
    public List<OrderSummary> childSummary;

}

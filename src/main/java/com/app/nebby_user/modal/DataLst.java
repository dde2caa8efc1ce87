/*
 * Serves as one shared JSON record that many kinds of server list parse into through Gson:
 * categories, listings, service requests, bids, slots, addresses and home containers, so most
 * fields stay at their defaults in any single reply. Identity rests on id alone, since equals and
 * hashCode both use only it, so sets and maps treat two records with the same id as one even when
 * other fields differ. Most fields are reached only through getters, and setChecked is the only
 * method that changes state after parsing.
 */
package com.app.nebby_user.modal;

import com.app.nebby_user.home.payment.lbl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class DataLst implements Serializable {

    /**
     * acptdBid, bidPoints and buyPoints are public and read directly; bidPoints takes the JSON key
     * categoryBidPoints yet uses the same categoryBuyPoints element type as buyPoints.
     */
    @SerializedName("acptdBid")
    public BidsCount acptdBid;
    @SerializedName("categoryBidPoints")
    public List<categoryBuyPoints> bidPoints;
    @SerializedName("categoryBuyPoints")
    public List<categoryBuyPoints> buyPoints;
    /**
     * childTree reuses the childTree class nested in LastLevelCatModal, so each entry can carry
     * its own nested childTree list.
     */
    @SerializedName("childTree")
    private List<LastLevelCatModal.childTree> childTree;
    private List<categoryFlds> categoryFlds;
    private List<quanMdl> quanMdl;
    private List<lbl> lbl;
    private Loc loc;
    private List<String> slot;
    private List<TmSlots> tmSlots;
    private String tmstmp;
    private String id;
    private String ctgryIconUrl;
    private String ctgryImgUrl;
    private String ctgryNm;
    private String ctgryId;
    private String crTm;
    private String ctgryLgUrl;
    private String clrCd;
    private String ctgryBnrUrl;
    private String info;
    private String glryImg;
    private String typ;
    private String unit;
    private String date;
    private String dates;
    private String adrsId;
    private String blck;
    private boolean usrDesc;
    private String updtdTm;
    private String ctgryPrntId;
    private String ctgryPrntImg;
    private String ctgryType;
    private String ctgryPrntNm;
    private String strtTime;
    private String endTime;
    private String lstId;
    private String lstLocType;
    private String vrfd;
    private String prntCatId;
    private String lstDclrtn;
    private String lstAdrsTyp;
    private String lstLctnRds;
    private String lstDscrptn;
    private String lstAdrs;
    private String[] lstSkls;
    /**
     * catFldsObj has no getter; getCatFlds returns the string field catFlds instead.
     */
    private JSONObject catFldsObj;
    private int srvcReqId;
    /**
     * Time values come both as longs (strtTm, endTm, dtTm, dateEpoc) and as strings (strtTime,
     * endTime, dteTm, date, dates), each read through its own getter, and nothing here converts
     * one form into the other.
     */
    private long strtTm;
    private long endTm;
    private String lstCntctNo;
    private String lstTyp;
    private String lstExpMn;
    private String lstExpYr;
    private String userId;
    private String catFlds;
    private boolean active;
    private long dtTm;
    private String reqSts;
    private String paySts;
    private String bulletHtml;
    private String tag;
    private String promoCode;
    private String dscrptn;
    private String desc;
    private String tmSlot;
    private int priority;
    private boolean checked;
    private double netAmount;
    private double discount;
    private double totalAmt;
    private double amount;
    private String sekrMbl;
    private String prvdrMbl;
    /**
     * The JSON key ordrSumry fills orderSummary, which getOrderSummary returns.
     */
    @SerializedName("ordrSumry")
    private OrderSummary orderSummary;
    private String dteTm;
    private int cntrTyp;
    private int subtyp;
    private String bidSts;
    private boolean drctBook;
    private String popUpMsg;
    private double cnvyncChrg;
    private double rfrlCrdtsUsable;
    private boolean buyNow;
    private boolean buyNowApplicable;
    private String adrs;
    private int vstPrc;
    private int jbCd;
    private int tmSlotIndx;
    private String[] catIds;
    private String[] catNms;
    private long dateEpoc;
    private String bnrImage;
    private boolean feedBckSent;
    private String[] days;
    private boolean blckOrdr;
    /**
     * quantity is a boolean flag, separate from the int fields qty and slctdQty.
     */
    private boolean quantity;

    private boolean rchdlSts;

    public String getDteTm() {
        return dteTm;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getEndTm() {
        return endTm;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    /**
     * lat and lng are primitive doubles, so an absent key reads as 0.0, which is also a valid
     * coordinate.
     */
    private double lat;

    public List<lbl> getLbl() {
        return lbl;
    }

    public double getLng() {
        return lng;
    }

    private double lng;

    public Loc getLoc() {
        return loc;
    }

    public String getLstAdrs() {
        return lstAdrs;
    }

    public String getLstAdrsTyp() {
        return lstAdrsTyp;
    }

    public String getLstCntctNo() {
        return lstCntctNo;
    }

    public String getLstDscrptn() {
        return lstDscrptn;
    }

    public String getLstExpMn() {
        return lstExpMn;
    }

    public String getLstExpYr() {
        return lstExpYr;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public String getPaySts() {
        return paySts;
    }

    public String getPopUpMsg() {
        return popUpMsg;
    }

    public String getPrntCatId() {
        return prntCatId;
    }

    /**
     * prntCatNm is a separate field from ctgryPrntNm and is filled from its own JSON key;
     * getPrntCatNm reads only prntCatNm.
     */
    public String getPrntCatNm() {
        return prntCatNm;
    }

    private String prntCatNm;

    public String getReqSts() {
        return reqSts;
    }

    public double getRfrlCrdtsUsable() {
        return rfrlCrdtsUsable;
    }

    public List<String> getSlot() {
        return slot;
    }

    public int getSrvcReqId() {
        return srvcReqId;
    }

    public String getStrtTime() {
        return strtTime;
    }

    public long getStrtTm() {
        return strtTm;
    }


    public String getAdrs() {
        return adrs;
    }

    public String getTmSlot() {
        return tmSlot;
    }

    public String getAdrsId() {
        return adrsId;
    }

    public int getTmSlotIndx() {
        return tmSlotIndx;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public String getBidSts() {
        return bidSts;
    }

    public int getVstPrc() {
        return vstPrc;
    }

    public String getCatFlds() {
        return catFlds;
    }

    public boolean getBlckOrdr() {
        return blckOrdr;
    }

    /**
     * Equality compares id alone, so two records whose ids are both null are equal, and any
     * subclass instance with the same id also counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataLst)) return false;
        return Objects.equals(((DataLst) o).id, id);
    }

    /**
     * Hashes id alone to stay consistent with equals, giving 0 for a null id; changing one method
     * without the other breaks lookups in hash-based sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    public boolean getBuyNow() {
        return buyNow;
    }

    public String[] getCatIds() {
        return catIds;
    }

    public boolean getBuyNowApplicable() {
        return buyNowApplicable;
    }

    public String[] getCatNms() {
        return catNms;
    }

    public boolean getChecked() {
        return checked;
    }

    public List<categoryFlds> getCategoryFlds() {
        return categoryFlds;
    }

    public boolean getDrctBook() {
        return drctBook;
    }

    public List<LastLevelCatModal.childTree> getChildTree() {
        return childTree;
    }

    public boolean getFeedBckSent() {
        return feedBckSent;
    }

    public double getCnvyncChrg() {
        return cnvyncChrg;
    }

    public boolean getRchdlSts() {
        return rchdlSts;
    }

    public String getCrTm() {
        return crTm;
    }

    /**
     * slctdQty, the three show/edit/tick flags, qty, qtyUnit, minCart, dsplyDate, dsplyDte and
     * adapterType are private with no accessor here, so outside this class only reflection such as
     * Gson's reaches them.
     */
    private int slctdQty;
    private boolean isQtyShow;
    private boolean isQtyEdit;
    private boolean isTickShow;

    /**
     * checked is the only field this class lets callers change after parsing, and getChecked reads
     * it back.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * ctgryDis is a float, while the other money values in this class are doubles.
     */
    public float getCtgryDis() {
        return ctgryDis;
    }

    private float ctgryDis;

    public String getCtgryIconUrl() {
        return ctgryIconUrl;
    }

    public String getCtgryId() {
        return ctgryId;
    }

    public String getCtgryImgUrl() {
        return ctgryImgUrl;
    }


    public String getCtgryNm() {
        return ctgryNm;
    }

    private int qty;

    private String qtyUnit;

    public String getCtgryPrntId() {
        return ctgryPrntId;
    }

    public String getCtgryPrntNm() {
        return ctgryPrntNm;
    }


    public String getDate() {
        return date;
    }

    private double minCart;


    /**
     * toString prints only the category name, image, id, logo and icon fields, id, ctgryType,
     * acptdBid and clrCd, not the rest of the record.
     */
    @Override
    public String toString() {
        return "ClassPojo [ctgryNm = " + ctgryNm + ", ctgryImgUrl = " + ctgryImgUrl + ", ctgryId = " + ctgryId + ", ctgryLgUrl = " + ctgryLgUrl +
                ", ctgryIconUrl = " + ctgryIconUrl + ", id = " + id + ", ctgryType = " + ctgryType + ", acptdBid = " + acptdBid + ", clrCd = " + clrCd + "]";
    }

    /**
     * The getter is named getDateEpoch, but it reads the field dateEpoc, which Gson fills from the
     * JSON key dateEpoc.
     */
    public long getDateEpoch() {
        return dateEpoc;
    }

    public String getDates() {
        return dates;
    }

    public String[] getDays() {
        return days;
    }

    public double getDiscount() {
        return discount;
    }


    public String getDscrptn() {
        return dscrptn;
    }


    private String dsplyDate;

    public long getDtTm() {
        return dtTm;
    }

    private String dsplyDte;

    private String adapterType;
}

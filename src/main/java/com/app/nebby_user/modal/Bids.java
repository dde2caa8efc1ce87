/*
 * Holds one bid on a service request, covering the seeker's contact details, category names,
 * location, schedule, amounts, commission, charges and order summary, as parsed from JSON. Most
 * fields are private and are read through getters, which are interleaved with the field
 * declarations in no set order. Primitive fields read 0 or false when the JSON leaves them out,
 * while the object fields read null. The only field with a renamed key is orderSummary.
 */
package com.app.nebby_user.modal;

import com.app.nebby_user.home.payment.lbl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bids
{


    /**
     * Returns false when autoBid was absent, as do the other boolean getters in this class.
     */
    public boolean getAutoBid() {
        return autoBid;
    }

    public boolean getBuyNow() {
        return buyNow;
    }

    public String getSrvcReqId() {
        return srvcReqId;
    }

    public String getTmSlot() {
        return tmSlot;
    }

    public String getUsrReqId() {
        return usrReqId;
    }

    /**
     * The visit price is kept as a String here, so callers have to parse it themselves before
     * doing any arithmetic.
     */
    public String getVstPrc() {
        return vstPrc;
    }

    private String adrs;

    private String day;

    private String mobile;

    private String name;

    private String sekrId;

    private String srvcReqId;

    private String prvdrId;

    private String reqSts;

    /**
     * catIds and catNms are parallel arrays, and only catNms has a getter.
     */
    private String[] catIds;

    private String[] catNms;

    private Loc loc;

    private String dteTm;

    private String dscrptn;

    private String usrReqId;

    private String tmSlot;

    /**
     * amount, discount, netAmount, bidAmt, minBid and the charge fields are separate doubles. None
     * of them is computed from the others here.
     */
    private double amount;

    private boolean feedBckSent;

    private float rating;

    private boolean repairflg;

    private String email;

    private String vstPrc;

    private String imgUrl;

    private boolean drctBook;

    private String paySts;

    private double discount;

    private List<lbl> lbl;

    private double netAmount;

    public boolean getFeedBckSent() {
        return feedBckSent;
    }

    public boolean getRepairflg() {
        return repairflg;
    }

    public boolean getDrctBook() {
        return drctBook;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPaySts() {
        return paySts;
    }

    public double getDiscount() {
        return discount;
    }

    public List<lbl> getLbl() {
        return lbl;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public double getRfrlCrdtsUsable() {
        return rfrlCrdtsUsable;
    }

    /**
     * Filled from the JSON key "ordrSumry" rather than from the field name.
     */
    @SerializedName("ordrSumry")
    private OrderSummary orderSummary;

    /**
     * Reads 0.0 when the reply leaves out a usable referral-credit value.
     */
    private double rfrlCrdtsUsable;

    public String getDteTm() {
        return dteTm;
    }

    public String getDscrptn() {
        return dscrptn;
    }

    public float getRating() {
        return rating;
    }

    public Loc getLoc() {
        return loc;
    }

    public String getAdrs ()
    {
        return adrs;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getSekrId() {
        return sekrId;
    }



    /**
     * Returns the stored array itself, so changing its elements changes this bid.
     */
    public String[] getCatNms ()
    {
        return catNms;
    }

    public String getCtgryPrntNm() {
        return ctgryPrntNm;
    }

    private String bidId;

    private double minBid;

    public String getBidId() {
        return bidId;
    }

    public double getAmount() {
        return amount;
    }

    private String ctgryPrntNm;

    public double getMinBid() {
        return minBid;
    }

    private double bidAmt;

    public double getBidAmt() {
        return bidAmt;
    }

    private String bidSts;

    public String getBidSts() {
        return bidSts;
    }

    private double mnmBdCrDctn;

    /**
     * cmsn is a double and comision is an int; they are separate fields read from separate keys.
     */
    public double getCmsn() {
        return cmsn;
    }

    private double cmsn;

    public int getComision() {
        return comision;
    }

    private int comision;

    private double cnvyncChrg;

    public double getCnvyncChrg() {
        return cnvyncChrg;
    }

    public double getMnmBdCrDctn() {
        return mnmBdCrDctn;
    }

    /**
     * inspctnChrgs is a flag, not an amount, so its getter returns true or false.
     */
    private boolean inspctnChrgs;

    public boolean getInspctnChrgs() {
        return inspctnChrgs;
    }

    /**
     * gstPer, deduct, rchdlSts, catFlds and quanMdl have no accessor in this class.
     */
    private int gstPer;

    private double deduct;

    private boolean autoBid;

    private boolean buyNow;

    private boolean rchdlSts;

    private String catFlds;

    private List<quanMdl> quanMdl;

    @Override
    public String toString()
    {
        // Covers fourteen of the fields, leaving out all amounts, flags and the order summary.
        return "ClassPojo [catNms = "+catNms+", mobile = "+mobile+", adrs = "+adrs+", sekrId = "+sekrId+", srvcReqId = "+srvcReqId+", prvdrId = "+prvdrId+", bidId = "+bidId+", reqSts = "+reqSts+", name = "+name+", dscrptn = "+dscrptn+", dteTm = "+dteTm+", day = "+day+", catIds = "+catIds+", email = "+email+"]";
    }


}

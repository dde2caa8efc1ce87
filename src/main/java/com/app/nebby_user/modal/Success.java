/*
 * Gson model holding many reply values side by side: public fields that callers read or set
 * directly, an OrderSummary under ordrSmry, and private fields reached through getters and
 * setters. Fields without @SerializedName are matched to JSON keys by their own names, so renaming
 * one changes which key it reads. Numbers and booleans default to 0 and false when a key is
 * absent, strings and lists to null, and a given reply need not fill them all.
 */
package com.app.nebby_user.modal;

import com.app.nebby_user.home.payment.lbl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Success {

    public String account;
    public String ifsc;
    public String msg;

    public String date;
    public String time;
    public int jbCd;

    @SerializedName("id")
    public String id;
    public String bankname;
    public String shwOnGrdTxt;
    public String cnclRsn;
    public String cnclFlg;
    public String cnclDesc;
    public String payType;

    public String status;

    public String promoCode;

    public String imgurl;

    public String paymentSrc;

    public String userId;

    public boolean buyNow;
    /**
     * Two booleans declared together; both read false when absent.
     */
    public boolean googleFlag,chngPrvdr;
    public  double lng, lat;
    /**
     * The field name differs from its key; the annotation binds it to message.
     */
    @SerializedName("message")
    public String messgae;
    @SerializedName("responseCode")
    public int responseCode;

    public String bnkCmnts;
    public boolean bnkVrfy;
    public String bnkSts;
    public String bidId;
    public double bidCredits;
    public double credits;
    public String name;
    public String usrReqId;
    public String benName;
    public String cheque;

    public String adrsId;
    public String popUpTtl;
    public String popUpMsg;
    public double promoCredits;
    public double bmCredits;
    public double cnvyncChrg;
    /**
     * int, unlike the String ids above.
     */
    public int reqId;

    @SerializedName("ordrSmry")
    public OrderSummary ordrSmry;


    /**
     * From here the private fields are reached only through the accessors below: some have a
     * getter and a setter, amount and several others only a getter, paySts only a setter, and
     * catNms, catIds, rfrlCrdts and repairflg neither.
     */
    private double discount;
    private double cgst;
    private double igst;
    private double amount;
    private double netAmount;
    private String paySts;
    private List<CreditResponse> dataLst;
    /**
     * Element type lbl comes from the payment package import, not from this package.
     */
    private List<lbl> lbl;
    private double totlSvngs;
    /**
     * netAmt and netAmount are separate keys and are filled independently.
     */
    private double netAmt;
    private double totalAmt;
    private List<String> catNms;
    private List<String> catIds;
    private String srvcReqId;
    private double rfrlCrdts;
    private double rfrlCrdtsUsable;
    private boolean repairflg;

    public double getDiscount() {
        return discount;
    }

    public double getCgst() {
        return cgst;
    }

    public double getIgst() {
        return igst;
    }

    public double getAmount() {
        return amount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    /**
     * Returns the list itself, so caller changes show through this object.
     */
    public List<CreditResponse> getDataLst() {
        return dataLst;
    }

    public List<lbl> getLbl() {
        return lbl;
    }

    public double getTotlSvngs() {
        return totlSvngs;
    }

    public double getNetAmt() {
        return netAmt;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public String getSrvcReqId() {
        return srvcReqId;
    }

    public double getRfrlCrdtsUsable() {
        return rfrlCrdtsUsable;
    }

    public void setSrvcReqId(String srvcReqId) {
        this.srvcReqId = srvcReqId;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setCgst(double cgst) {
        this.cgst = cgst;
    }

    public void setIgst(double igst) {
        this.igst = igst;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public void setLbl(List<lbl> lbl) {
        this.lbl = lbl;
    }

    public void setPaySts(String paySts) {
        this.paySts = paySts;
    }

    public void setRfrlCrdtsUsable(double rfrlCrdtsUsable) {
        this.rfrlCrdtsUsable = rfrlCrdtsUsable;
    }
}

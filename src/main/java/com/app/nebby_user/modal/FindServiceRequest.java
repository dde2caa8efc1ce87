/*
 * Carries a service request's booking data and the server's answer in one object. Setters fill the
 * address, date and time slot, categories, amounts, cart id and direct-booking ids, while getters
 * read back the response code, request id, amounts, taxes and credits. Fields map to JSON keys by
 * their names through Gson, except messgae, which takes the key message. cnvyncChrg and messgae
 * are public, and many other fields have no accessor at all.
 */
package com.app.nebby_user.modal;

import com.app.nebby_user.home.payment.lbl;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindServiceRequest {

    private String id;

    /**
     * messgae is public and receives the JSON key message.
     */
    @SerializedName("message")
    public String messgae;

    private String srvcReqId;

    private int responseCode;

    public List<lbl> getLbl() {
        return lbl;
    }

    private List<lbl> lbl;

    private String adrs;

    private String dteTm;

    private String tmSlot;

    /**
     * cnvyncChrg is public with no accessor, so code reads and writes it directly.
     */
    public double cnvyncChrg;
    public double getRfrlCrdtsUsable() {
        return rfrlCrdtsUsable;
    }

    private double rfrlCrdtsUsable;

    /**
     * bmCredits is a primitive double here, so an absent key reads as 0 rather than null.
     */
    private double bmCredits;

    private String dscrptn;

    private String adrsId;

    private boolean buyNow;

    private List<String> catIds;

    private List<String> catNms;

    private double amount;

    private String cartId;

    /**
     * netAmount and netAmt are separate fields with separate JSON keys; getNetAmount reads only
     * netAmount.
     */
    private double netAmount;

    private double netAmt;

    private double totalAmt;

    private String userId;

    private double discount;

    private String catFlds;

    /**
     * dtTm holds the long form set by setDtTm, while dteTm holds the text form set by setDteTm;
     * neither setter derives one value from the other.
     */
    private long dtTm;

    private boolean drctBook;

    private String drctLstngId;

    private double rfrlCrdts;

    private double totlSvngs;

    /**
     * igst and cgst each have their own getter, and no tax total is computed here.
     */
    private double igst;

    private String drctVndrId;

    private double cgst;

    /**
     * ordrSmry maps by its field name to the key ordrSmry, whereas DataLst reads its order summary
     * from the key ordrSumry.
     */
    private OrderSummary ordrSmry;

    /**
     * oldSrvcReqId is kept apart from srvcReqId, and getSrvcReqId returns only srvcReqId.
     */
    private String oldSrvcReqId;

    private String prntCatId;

    private String prntCatNm;

    private boolean rprFlg;

    private List<quanMdl> quanMdl;

    private boolean rlstFlag;

    public int getResponseCode() {
        return responseCode;
    }

    public String getSrvcReqId() {
        return srvcReqId;
    }

    public double getBmCredits() {
        return bmCredits;
    }

    public double getIgst() {
        return igst;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public double getTotalAmt() {
        return totalAmt;
    }


    public void setAdrs(String adrs) {
        this.adrs = adrs;
    }

    public void setAdrsId(String adrsId) {
        this.adrsId = adrsId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBuyNow(boolean buyNow) {
        this.buyNow = buyNow;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * setCatIds and setCatNms keep the caller's list references, so later edits to those lists
     * show through this object.
     */
    public void setCatIds(List<String> catIds) {
        this.catIds = catIds;
    }

    public void setCatNms(List<String> catNms) {
        this.catNms = catNms;
    }

    public void setDrctBook(boolean drctBook) {
        this.drctBook = drctBook;
    }

    public void setDrctLstngId(String drctLstngId) {
        this.drctLstngId = drctLstngId;
    }

    public void setDrctVndrId(String drctVndrId) {
        this.drctVndrId = drctVndrId;
    }

    public void setDscrptn(String dscrptn) {
        this.dscrptn = dscrptn;
    }

    public void setDtTm(long dtTm) {
        this.dtTm = dtTm;
    }

    public void setDteTm(String dteTm) {
        this.dteTm = dteTm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOldSrvcReqId(String oldSrvcReqId) {
        this.oldSrvcReqId = oldSrvcReqId;
    }

    public void setOrdrSmry(OrderSummary ordrSmry) {
        this.ordrSmry = ordrSmry;
    }

    public void setPrntCatId(String prntCatId) {
        this.prntCatId = prntCatId;
    }

    public void setPrntCatNm(String prntCatNm) {
        this.prntCatNm = prntCatNm;
    }

    public void setRlstFlag(boolean rlstFlag) {
        this.rlstFlag = rlstFlag;
    }

    public void setTmSlot(String tmSlot) {
        this.tmSlot = tmSlot;
    }

    /**
     * setAmount and setTotalAmt store their values independently; nothing here keeps totalAmt in
     * step with amount, discount or taxes.
     */
    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getAmount() {
        return amount;
    }

    public double getCgst() {
        return cgst;
    }
    public double getDiscount() {
        return discount;
    }


}

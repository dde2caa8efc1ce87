/*
 * Holds a booking charge breakdown parsed from JSON: base amount, discount, convenience charge,
 * taxes, referral and promo credits, totals and an order summary. Private values are read through
 * getters, and credit values are public fields. The class computes nothing, so each total is
 * exactly what the reply sent.
 */
package com.app.nebby_user.modal;

import com.app.nebby_user.home.payment.lbl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingChargeModel {
    public String message;
    public int responseCode;
    private String srvcReqId;
    private String bidId;
    private double amount;
    private double discount;
    private double cnvyncChrg;
    private List<lbl> lbl;
    private double netAmount;
    /**
     * cgst and igst are read as given; the class never adds them into any total.
     */
    private double cgst;
    private double igst;
    private double rfrlCrdtsUsable;
    /**
     * totalAmt, netAmt and netAmount are three independent fields, and only totalAmt and netAmount
     * have getters.
     */
    private double totalAmt;
    private double netAmt;
    private double rfrlCrdts;
    /**
     * promoCredits, credits and bmCredits are public fields with no getters, and each reads 0.0
     * when absent.
     */
    public double promoCredits;
    public double credits;
    /**
     * Read from the key "ordrSmry", which is spelled differently from the "ordrSumry" key used by
     * Bids.
     */
    @SerializedName("ordrSmry")
    private OrderSummary orderSummary;
    public double bmCredits;


    public double getAmount() {
        return amount;
    }

    public String getBidId() {
        return bidId;
    }

    public double getCgst() {
        return cgst;
    }

    public double getCnvyncChrg() {
        return cnvyncChrg;
    }

    public double getDiscount() {
        return discount;
    }

    public double getIgst() {
        return igst;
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

    public String getSrvcReqId() {
        return srvcReqId;
    }
    /**
     * Returns totalAmt as received, or 0.0 if it was absent.
     */
    public double getTotalAmt() {
        return totalAmt;
    }
}

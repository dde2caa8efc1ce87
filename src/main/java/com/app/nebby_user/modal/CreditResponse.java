/*
 * Carries one credit ledger entry parsed from JSON, with amounts, credits, taxes, entry and
 * transaction types, and creation date and time. Only eight fields have getters, so the rest are
 * filled by Gson reflection and not read by this class.
 */
package com.app.nebby_user.modal;

public class CreditResponse {
    /**
     * amount is held as text, unlike the numeric bidAmt and transAmount, so it needs parsing
     * before any arithmetic.
     */
    private String amount;

    private double bidAmt;

    private double bidCredits;

    private String bidId;

    /**
     * bmCredits is a boxed Double, so it stays null when the key is absent, while the primitive
     * doubles default to 0.
     */
    private Double bmCredits;

    private String crDt;

    private String crTm;

    private String credTyp;

    private String entryType;

    private double gst;

    private double gstTax;

    private String id;

    private String leadId;

    private String ledgerAccount;

    private double loanCrdts;

    private String message;

    private int responseCode;

    private double rfrlCrdts;

    private String srvcReqId;

    private double srvcTax;

    private double transAmount;

    private String transType;

    public String getAmount() {
        return amount;
    }

    public double getBidAmt() {
        return bidAmt;
    }

    public String getCrTm() {
        return crTm;
    }

    public String getEntryType() {
        return entryType;
    }

    public double getGstTax() {
        return gstTax;
    }

    public double getSrvcTax() {
        return srvcTax;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public String getTransType() {
        return transType;
    }
}

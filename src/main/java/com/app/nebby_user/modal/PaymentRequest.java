/*
 * Holds payment-result values as text, in two parallel sets of fields whose names differ only in
 * case, such as TXNID and txnid or MID and mid. Each setter takes a lower-case-named parameter but
 * writes into just one member of a pair. Most setters fill the upper-case member, while
 * setTxnDate, setOrderid and setUserId fill lower-case ones. There are no getters, so toString is
 * the only shown way to read the values back, and it prints both sets.
 */
package com.app.nebby_user.modal;

public class PaymentRequest {
    /**
     * Each upper-case field and its lower-case twin are separate fields. Setting one leaves the
     * other unchanged, so a pair can hold two different values.
     */
    private String TXNDATE;
    private String STATUS;
    private String mid;
    private String txnid;
    private String BANKNAME;
    private String BANKTXNID;
    private String PAYMENTMODE;
    private String banktxnid;
    private String paymentmode;
    private String CHECKSUMHASH;
    private String CURRENCY;
    private String GATEWAYNAME;
    private String gatewayname;
    private String TXNAMOUNT;
    private String bankname;
    private String checksumhash;
    private String TXNID;
    private String currency;
    private String orderid;
    private String RESPMSG;
    private String RESPCODE;
    private String MID;
    private String txnamount;
    private String respmsg;
    private String respcode;
    private String ORDERID;
    private String ordrId;
    private String transType;
    private String REFUNDAMT;
    private String txndate;
    private String refundamt;
    private String userId;
    private String orderIdRzr;
    private String status;

    /**
     * Writes the lower-case txndate, unlike most setters here. TXNDATE has no setter.
     */
    public void setTxnDate(String txndate) {
        this.txndate = txndate;
    }

    /**
     * Stores into ORDERID despite the parameter name. The ordrId field is not touched.
     */
    public void setOrderIdUpper(String ordrId) {
        this.ORDERID = ordrId;
    }

    public void setGatewayName(String gatewayname) {
        this.GATEWAYNAME = gatewayname;
    }

    public void setRespCode(String respcode) {
        this.RESPCODE = respcode;
    }

    public void setTxnId(String txnid) {
        this.TXNID = txnid;
    }

    public void setBankTxnId(String banktxnid) {
        this.BANKTXNID = banktxnid;
    }

    public void setChecksumHash(String checksumhash) {
        this.CHECKSUMHASH = checksumhash;
    }

    public void setTxnAmount(String txnamount) {
        this.TXNAMOUNT = txnamount;
    }

    /**
     * Fills MID only. The lower-case mid keeps its previous value, null on a fresh object.
     */
    public void setMid(String mid) {
        this.MID = mid;
    }

    /**
     * Fills the lower-case orderid. ORDERID is reached only through setOrderIdUpper, so the two
     * can differ.
     */
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setBankName(String bankname) {
        this.BANKNAME = bankname;
    }

    public void setCurrency(String currency) {
        this.CURRENCY = currency;
    }

    public void setRespMsg(String respmsg) {
        this.RESPMSG = respmsg;
    }

    public void setPaymentMode(String paymentmode) {
        this.PAYMENTMODE = paymentmode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Prints each field by name. For example, after setMid("7") alone, the output shows "mid =
     * null" and "MID = 7".
     */
    @Override
    public String toString() {
        return "ClassPojo [GATEWAYNAME = " + GATEWAYNAME + ", PAYMENTMODE = " + PAYMENTMODE + ", mid = " + mid + ", respcode = " + respcode + ", txndate = " + txndate + ", ORDERID = " + ORDERID + ", BANKTXNID = " + BANKTXNID + ", STATUS = " + STATUS + ", paymentmode = " + paymentmode + ", gatewayname = " + gatewayname + ", TXNDATE = " + TXNDATE + ", respmsg = " + respmsg + ", currency = " + currency + ", CHECKSUMHASH = " + CHECKSUMHASH + ", txnid = " + txnid + ", CURRENCY = " + CURRENCY + ", RESPMSG = " + RESPMSG + ", orderid = " + orderid + ", BANKNAME = " + BANKNAME + ", MID = " + MID + ", RESPCODE = " + RESPCODE + ", banktxnid = " + banktxnid + ", TXNAMOUNT = " + TXNAMOUNT + ", TXNID = " + TXNID + ", userId = " + userId + ", ordrId = " + ordrId + ", transType = " + transType + ", txnamount = " + txnamount + ", REFUNDAMT = " + REFUNDAMT + ", bankname = " + bankname + ", checksumhash = " + checksumhash + ", refundamt = " + refundamt + ", status = " + status + "]";
    }
}

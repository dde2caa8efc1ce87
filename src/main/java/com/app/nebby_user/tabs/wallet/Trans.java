/*
 * Describes one wallet transaction entry: an amount, date and time strings, type strings, a label
 * and five separate credit balances. WalletAdapter reads it to draw one row, taking the amount's
 * sign and colour from entryType and the balance to show from credTyp. equals and hashCode cover
 * all twelve fields. crTm and loanCrdts have no getters, so outside this class they appear only
 * through toString.
 */
package com.app.nebby_user.tabs.wallet;

import kotlin.jvm.internal.Intrinsics;

public final class Trans {

    /**
     * WalletAdapter shows this only when it is greater than zero.
     */
    private double amount;

    private double bidCredits;

    private double bmCredits;

    private String crDt;

    private String crTm;

    /**
     * WalletAdapter matches this, ignoring case, against BidCredits, Referral, Cash and Promo to
     * choose which balance field to show.
     */
    private String credTyp;

    /**
     * WalletAdapter matches this, ignoring case, against DB and CR to choose the amount's sign and
     * colour.
     */
    private String entryType;

    private String label;

    private double loanCrdts;

    private double promoCrdts;

    private double rfrlCrdts;

    private String transType;

    public final double getAmount() {
        return this.amount;
    }

    public final double getBidCredits() {
        return this.bidCredits;
    }

    public final double getBmCredits() {
        return this.bmCredits;
    }

    public final String getCrDt() {
        return this.crDt;
    }

    public final String getCredTyp() {
        return this.credTyp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Trans) {
                Trans trans = (Trans) obj;
                // The doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs
                // from -0.0. This agrees with the doubleToLongBits hashing below.
                if (Double.compare(this.amount, trans.amount) == 0 && Intrinsics.areEqual(this.crTm, trans.crTm) && Intrinsics.areEqual(this.crDt, trans.crDt) && Intrinsics.areEqual(this.transType, trans.transType) && Intrinsics.areEqual(this.credTyp, trans.credTyp) && Intrinsics.areEqual(this.entryType, trans.entryType) && Double.compare(this.bmCredits, trans.bmCredits) == 0 && Double.compare(this.bidCredits, trans.bidCredits) == 0 && Double.compare(this.promoCrdts, trans.promoCrdts) == 0 && Double.compare(this.rfrlCrdts, trans.rfrlCrdts) == 0 && Double.compare(this.loanCrdts, trans.loanCrdts) == 0 && Intrinsics.areEqual(this.label, trans.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getEntryType() {
        return this.entryType;
    }

    public final String getLabel() {
        return this.label;
    }

    public final double getPromoCrdts() {
        return this.promoCrdts;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        // Each double becomes an int as bits XOR (bits >>> 32), the same result as
        // Double.hashCode. For example, 1.0 has the bits 0x3FF0000000000000 and gives 0x3FF00000.
        int i = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        String crTm = this.crTm;
        int i2 = 0;
        // Fields are added in the same order that equals checks them, and the running total is
        // multiplied by 31 after each one. A null adds 0, and int overflow just wraps around.
        int hashCode = (i + (crTm != null ? crTm.hashCode() : 0)) * 31;
        String crDt = this.crDt;
        int hashCode2 = (hashCode + (crDt != null ? crDt.hashCode() : 0)) * 31;
        String transType = this.transType;
        int hashCode3 = (hashCode2 + (transType != null ? transType.hashCode() : 0)) * 31;
        String credTyp = this.credTyp;
        int hashCode4 = (hashCode3 + (credTyp != null ? credTyp.hashCode() : 0)) * 31;
        String entryType = this.entryType;
        int hashCode5 = (hashCode4 + (entryType != null ? entryType.hashCode() : 0)) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.bmCredits);
        int i3 = (hashCode5 + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(this.bidCredits);
        int i4 = (i3 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31;
        long doubleToLongBits4 = Double.doubleToLongBits(this.promoCrdts);
        int i5 = (i4 + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31;
        long doubleToLongBits5 = Double.doubleToLongBits(this.rfrlCrdts);
        int i6 = (i5 + ((int) (doubleToLongBits5 ^ (doubleToLongBits5 >>> 32)))) * 31;
        long doubleToLongBits6 = Double.doubleToLongBits(this.loanCrdts);
        int i7 = (i6 + ((int) (doubleToLongBits6 ^ (doubleToLongBits6 >>> 32)))) * 31;
        String label = this.label;
        if (label != null) {
            i2 = label.hashCode();
        }
        return i7 + i2;
    }

    public final double getRfrlCrdts() {
        return this.rfrlCrdts;
    }

    public final String getTransType() {
        return this.transType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Trans(amount=");
        sb.append(this.amount);
        sb.append(", crTm=");
        sb.append(this.crTm);
        sb.append(", crDt=");
        sb.append(this.crDt);
        sb.append(", transType=");
        sb.append(this.transType);
        sb.append(", credTyp=");
        sb.append(this.credTyp);
        sb.append(", entryType=");
        sb.append(this.entryType);
        sb.append(", bmCredits=");
        sb.append(this.bmCredits);
        sb.append(", bidCredits=");
        sb.append(this.bidCredits);
        sb.append(", promoCrdts=");
        sb.append(this.promoCrdts);
        sb.append(", rfrlCrdts=");
        sb.append(this.rfrlCrdts);
        sb.append(", loanCrdts=");
        sb.append(this.loanCrdts);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(")");
        return sb.toString();
    }
}

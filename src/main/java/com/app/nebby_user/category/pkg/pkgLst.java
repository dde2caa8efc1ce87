/*
 * Value holder for one entry in a package, an id and a price, compared and hashed on both.
 */
package com.app.nebby_user.category.pkg;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class pkgLst {
    private String pkgSnglId;
    private double pkgSnglPrice;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof pkgLst) {
                pkgLst pkglst = (pkgLst) obj;
                // Two entries with the same id but prices 0.0 and -0.0 are not equal, because
                // Double.compare orders -0.0 below 0.0.
                if (!Intrinsics.areEqual(this.pkgSnglId, pkglst.pkgSnglId) || Double.compare(this.pkgSnglPrice, pkglst.pkgSnglPrice) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.pkgSnglId;
        long priceBits = Double.doubleToLongBits(this.pkgSnglPrice);
        // The id's hash (0 for null) times 31, plus the price's 64 bits folded to 32 by XOR of the
        // two halves.
        return ((str != null ? str.hashCode() : 0) * 31) + (int) (priceBits ^ (priceBits >>> 32));
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("pkgLst(pkgSnglId=");
        builder.append(this.pkgSnglId);
        builder.append(", pkgSnglPrice=");
        builder.append(this.pkgSnglPrice);
        builder.append(")");
        return builder.toString();
    }

    public final String getPkgSnglId() {
        return this.pkgSnglId;
    }

    public final double getPkgSnglPrice() {
        return this.pkgSnglPrice;
    }
}

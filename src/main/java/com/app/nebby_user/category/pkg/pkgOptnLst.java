/*
 * Immutable-looking value type for one package option: an id, a single price and a list of
 * pkgLstSngl entries. Equality, hashing and the debug string are all built from these same three
 * fields, so two instances with equal fields are interchangeable as map keys.
 */
package com.app.nebby_user.category.pkg;

import app.support.util.CommonUtils;

import java.util.List;
import java.util.Objects;

public final class pkgOptnLst {

    private String pkgSnglId;

    private double pkgSnglPrice;

    private List<pkgLstSngl> pkgLstSngl;

    /**
     * Two objects are equal only when ids, prices and lists all match; Double.compare makes NaN
     * equal NaN but 0.0 differ from -0.0.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof pkgOptnLst) {
                pkgOptnLst newPackage = (pkgOptnLst) obj;
                if (Objects.equals(this.pkgSnglId, newPackage.pkgSnglId) && Double.compare(this.pkgSnglPrice, newPackage.pkgSnglPrice) == 0 && Objects.equals(this.pkgLstSngl, newPackage.pkgLstSngl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getPkgSnglId() {
        return this.pkgSnglId;
    }

    public final double getPkgSnglPrice() {
        return this.pkgSnglPrice;
    }

    @Override
    public int hashCode() {
        String str = this.pkgSnglId;
        int hashCode = str != null ? str.hashCode() : 0;
        long doubleToLongBits = Double.doubleToLongBits(this.pkgSnglPrice);
        // Folds the 64 price bits into 32 by XOR of high and low halves, then chains with 31. With
        // null id, price 0.0 and null list every term is 0, so the hash is 0.
        int i = ((hashCode * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        List<pkgLstSngl> list = this.pkgLstSngl;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return CommonUtils.startBuilder("pkgOptnLst(pkgSnglId=").append(this.pkgSnglId).append(", pkgSnglPrice=").append(this.pkgSnglPrice)
                .append(", pkgLstSngl=").append(this.pkgLstSngl).append(")").toString();
    }
}

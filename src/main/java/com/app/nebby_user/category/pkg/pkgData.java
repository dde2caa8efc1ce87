/*
 * Value holder for a package: image path, quantity, price and its list of pkgLst entries, with
 * equals, hashCode and toString over all four fields. Only the image path and the entry list have
 * getters, and both may return null.
 */
package com.app.nebby_user.category.pkg;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class pkgData {
    private String pckgImgUrl;
    private List<pkgLst> pkgLst;
    private double pkgPrice;
    private int pkgQty;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof pkgData) {
                pkgData pkgdata = (pkgData) obj;
                // Fields are compared in the same order hashCode folds them: image path, quantity,
                // price via Double.compare, then the entry list element by element.
                if (!Intrinsics.areEqual(this.pckgImgUrl, pkgdata.pckgImgUrl) || this.pkgQty != pkgdata.pkgQty || Double.compare(this.pkgPrice, pkgdata.pkgPrice) != 0 || !Intrinsics.areEqual(this.pkgLst, pkgdata.pkgLst)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.pckgImgUrl;
        // Example: with a null image path and quantity 2 this starts at (0 * 31 + 2) * 31 = 62,
        // before the price bits and the list hash are added.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31 + this.pkgQty) * 31;
        long priceBits = Double.doubleToLongBits(this.pkgPrice);
        List<pkgLst> list = this.pkgLst;
        return (hashCode + (int) (priceBits ^ (priceBits >>> 32))) * 31 + (list != null ? list.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("pkgData(pckgImgUrl=");
        builder.append(this.pckgImgUrl);
        builder.append(", pkgQty=");
        builder.append(this.pkgQty);
        builder.append(", pkgPrice=");
        builder.append(this.pkgPrice);
        builder.append(", pkgLst=");
        builder.append(this.pkgLst);
        builder.append(")");
        return builder.toString();
    }

    @Nullable
    public final String getPckgImgUrl() {
        return this.pckgImgUrl;
    }

    @Nullable
    public final List<pkgLst> getPkgLst() {

        return this.pkgLst;
    }

}

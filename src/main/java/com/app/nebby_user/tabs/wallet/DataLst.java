/*
 * Groups a list of Trans entries under one crTm string, with equality by value over both fields.
 */
package com.app.nebby_user.tabs.wallet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataLst {

    private String crTm;

    private List<Trans> trans;

    public final String getCrTm() {
        return this.crTm;
    }

    public final List<Trans> getTrans() {
        return this.trans;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataLst) {
                DataLst dataLst = (DataLst) obj;
                // The lists compare with List.equals, so they must hold equal entries in the same
                // order.
                if (Intrinsics.areEqual(this.crTm, dataLst.crTm) && Intrinsics.areEqual(this.trans, dataLst.trans)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String crTm = this.crTm;
        // Computes the crTm hash times 31 plus the list hash, with a null counting as 0. For
        // example, a null crTm and an empty list give 0 * 31 + 1 = 1.
        int i = (crTm != null ? crTm.hashCode() : 0) * 31;
        List<Trans> trans = this.trans;
        return i + (trans != null ? trans.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataLst(crTm=");
        sb.append(this.crTm);
        sb.append(", trans=");
        sb.append(this.trans);
        sb.append(")");
        return sb.toString();
    }
}

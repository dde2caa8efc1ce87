/*
 * Gson model for one package group: its name and its list of this package's category options, with
 * value-style equals, hashCode and toString over both fields.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class data {
    @SerializedName("catList")
    private List<catList> catList;
    @SerializedName("grpNm")
    private String grpNm;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof data) {
                data other = (data) obj;
                // List equality compares elements in order through catList.equals, so two groups
                // match only when every option matches.
                if (!Intrinsics.areEqual(this.grpNm, other.grpNm) || !Intrinsics.areEqual(this.catList, other.catList)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.grpNm;
        // The name's hash times 31 plus the list's hash, with 0 for each null field.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<catList> list = this.catList;
        return hashCode + (list != null ? list.hashCode() : 0);

    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("data(grpNm=");
        builder.append(this.grpNm);
        builder.append(", catList=");
        builder.append(this.catList);
        builder.append(")");
        return builder.toString();
    }

    @Nullable
    public final List<catList> getCatList() {
        return this.catList;
    }

    @Nullable
    public final String getGrpNm() {
        return this.grpNm;
    }

}

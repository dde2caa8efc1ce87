/*
 * Carries one pop-up choice as an id, a text value and an integer count, parsed from JSON by Gson;
 * equality, hashing and text output all use these three fields.
 */
package com.app.nebby_user.category.modal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class popUpQuan {
    @SerializedName("popUpId")
    private String popUpId;

    @SerializedName("value")
    private String value;

    /**
     * Stays 0 when the JSON leaves out quan, which looks the same as an explicit zero.
     */
    @SerializedName("quan")
    private int quan;

    @Override
    public boolean equals(final Object obj) {
        return this == obj ||
                obj instanceof popUpQuan &&
                Intrinsics.areEqual(this.popUpId, ((popUpQuan) obj).popUpId) &&
                Intrinsics.areEqual(this.value, ((popUpQuan) obj).value) &&
                this.quan == ((popUpQuan) obj).quan;
    }

    public String getPopUpId() {
        return this.popUpId;
    }

    public int getQuan() {
        return this.quan;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // With both strings null and quan 3, the hash starts at 0, stays 0*31+0 = 0, and ends at
        // 0*31+3 = 3.
        int result = this.popUpId != null ? this.popUpId.hashCode() : 0;
        result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
        return result * 31 + this.quan;
    }

    @Override
    public String toString() {

        return "popUpQuan(popUpId=" + this.popUpId +
                ", value=" + this.value +
                ", quan=" + this.quan + ")";
    }
}

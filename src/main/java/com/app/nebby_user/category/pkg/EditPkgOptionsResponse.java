/*
 * Holds a response with message, responseCode, pkgId and a pkgData value; only pkgData and
 * responseCode have getters. No field carries @SerializedName, so a reflective parser such as Gson
 * would match JSON keys to the field names themselves.
 */
package com.app.nebby_user.category.pkg;

import kotlin.jvm.internal.Intrinsics;

public final class EditPkgOptionsResponse {


    private String message;

    private pkgData pkgData;

    private String pkgId;

    private int responseCode;

    public final pkgData getPkgData() {
        return pkgData;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof com.app.nebby_user.category.pkg.EditPkgOptionsResponse) {
                // responseCode is compared as an int; the other three fields go through null-safe
                // Intrinsics.areEqual, so pkgData equality depends on that type's own equals.
                if (!Intrinsics.areEqual(this.message, ((com.app.nebby_user.category.pkg.EditPkgOptionsResponse) obj).message) || this.responseCode != ((com.app.nebby_user.category.pkg.EditPkgOptionsResponse) obj).responseCode || !Intrinsics.areEqual(this.pkgId, ((com.app.nebby_user.category.pkg.EditPkgOptionsResponse) obj).pkgId) || !Intrinsics.areEqual(this.pkgData, ((com.app.nebby_user.category.pkg.EditPkgOptionsResponse) obj).pkgData)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = this.message;
        int pkgDataHash = 0;
        // Fields are mixed in the order message, responseCode, pkgId, pkgData. With all references
        // null and a code of 200: (0*31+200)*31 = 6200, then 6200*31 = 192200, plus 0 for pkgData
        // gives 192200.
        int messageHash = (((message != null ? message.hashCode() : 0) * 31) + this.responseCode) * 31;
        String pkgId = this.pkgId;
        int pkgIdHash = (messageHash + (pkgId != null ? pkgId.hashCode() : 0)) * 31;
        pkgData pkgdata = this.pkgData;
        if (pkgdata != null) {
            pkgDataHash = pkgdata.hashCode();
        }
        return pkgIdHash + pkgDataHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EditPkgOptionsResponse(message=");
        sb.append(this.message);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append(", pkgId=");
        sb.append(this.pkgId);
        sb.append(", pkgData=");
        sb.append(this.pkgData);
        sb.append(")");
        return sb.toString();
    }
}

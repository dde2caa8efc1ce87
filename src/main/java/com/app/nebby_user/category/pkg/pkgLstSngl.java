/*
 * Value holder for a package group identified only by grpNm, so equality and hash depend on that
 * name alone.
 */
package com.app.nebby_user.category.pkg;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class pkgLstSngl {
    private String grpNm;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof pkgLstSngl) {
                // Intrinsics.areEqual counts two null names as equal, and hashCode gives such
                // instances 0, so the two stay consistent.
                return Intrinsics.areEqual(this.grpNm, ((pkgLstSngl) obj).grpNm);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.grpNm;
        return str != null ? str.hashCode() : 0;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("pkgLstSngl(grpNm=");
        return builder.append(this.grpNm).append(")").toString();
    }

}

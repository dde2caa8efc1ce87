/*
 * Holds the server's reply to a reset request: an id, a message and a numeric responseCode that
 * ForgotPasswordActivity branches on. There are only getters, and equality, hashing and toString
 * all use the same three fields.
 */
package com.app.nebby_user.user.forgot;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPwd {
    private String id;
    private String message;
    private int responseCode;

    public final String getMessage() {
        return this.message;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ForgotPwd(message=");
        sb.append(this.message);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int i;
        String str = this.message;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // Combines the fields as (hash(message) * 31 + responseCode) * 31 + hash(id), with a null
        // string counting as 0. For example a null message, code 200 and a null id give (0 * 31 +
        // 200) * 31 + 0 = 6200.
        int i3 = ((i * 31) + this.responseCode) * 31;
        String str2 = this.id;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a ForgotPwd with
        // a matching message and id, compared so that two nulls are equal, and the same code.
        if (this != obj) {
            if (obj instanceof ForgotPwd) {
                ForgotPwd forgotPwd = (ForgotPwd) obj;
                if (Intrinsics.areEqual(this.message, forgotPwd.message)) {
                    if ((this.responseCode == forgotPwd.responseCode) && Intrinsics.areEqual(this.id, forgotPwd.id)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}

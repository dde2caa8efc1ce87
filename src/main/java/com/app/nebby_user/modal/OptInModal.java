/*
 * Final request body pairing a userId with a boolean flag, whose JSON keys equal the field names.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public final class OptInModal {
    @SerializedName("userId")
    private String userId;
    @SerializedName("flag")
    private boolean flag;


}

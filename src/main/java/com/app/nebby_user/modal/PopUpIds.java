/*
 * Response holding a tag, message, code and a field list.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopUpIds {

    public String tag;
    public String message;
    public int responseCode;

    /**
     * Gson fills this from the JSON key "dataLst", not from the field's own name.
     */
    @SerializedName("dataLst")
    public List<com.app.nebby_user.modal.categoryFlds> categoryFlds;
}

/*
 * Holds a reply listing category entries, with its message and response code in public fields.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryCircle {
    /**
     * The Java name categoryDataLsts takes the JSON key "dataLst".
     */
    @SerializedName("dataLst")
    public List<CategoryDataLst> categoryDataLsts;
    public String message;
    public int responseCode;
}

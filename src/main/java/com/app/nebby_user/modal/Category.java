/*
 * Holds a category reply made of one ctgry object, an array of data entries, a message and a
 * response code, each with a getter and a setter. The AndroidX @Keep annotation stops code
 * shrinking from removing or renaming the class, so the reflection Gson uses still finds its
 * fields.
 */
package com.app.nebby_user.modal;

import androidx.annotation.Keep;

import com.app.nebby_user.category.ctgry;

import com.google.gson.annotations.SerializedName;

@Keep
public class Category {
    /**
     * The field has the same name as its type; Java keeps field names and type names apart, so
     * this compiles.
     */
    @SerializedName("ctgry")
    private ctgry ctgry;

    /**
     * Filled from "dataLst" as an array; it stays null if the key is missing.
     */
    @SerializedName("dataLst")
    private DataLst dataLst[];

    @SerializedName("message")
    private String message;

    @SerializedName("responseCode")
    private int responseCode;

    public ctgry getCtgry() {
        return ctgry;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object.
     */
    public DataLst[] getDataLst() {
        return dataLst;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Stores the given ctgry reference without copying it or checking for null.
     */
    public void setCtgry(com.app.nebby_user.category.ctgry ctgry) {
        this.ctgry = ctgry;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show up here.
     */
    public void setDataLst(DataLst[] dataLst) {
        this.dataLst = dataLst;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}

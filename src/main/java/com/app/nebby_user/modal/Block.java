/*
 * Holds a list of blocks parsed from a JSON reply, together with its message and response code,
 * exposed only through toString.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class Block {

    /**
     * Filled from the JSON key "dataLst" as an array of block entries.
     */
    @SerializedName("dataLst")
    private BlockList[] dataLst;

    private String message;

    private int responseCode;




    @Override
    public String toString()
    {
        // Concatenates the array reference directly rather than listing its elements.
        return "ClassPojo [ dataLst = "+dataLst+", message = "+message+", responseCode = "+responseCode+"]";
    }
}

/*
 * Holds a Gson-parsed credit reply: the JSON list under dataLst lands in credit, beside leadId,
 * message and responseCode, all of which toString prints.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Credit {

    /**
     * The JSON key dataLst fills this field, so each list element is parsed as a CreditResponse.
     */
    @SerializedName("dataLst")
    private List<CreditResponse> credit;

    private String leadId;

    private String message;

    private String responseCode;

    @Override
    public String toString() {
        return "ClassPojo [dataLst = " + credit + ", message = " + message + ", responseCode = " + responseCode + ", leadId = " + leadId + "]";
    }
}

/*
 * Wraps a category home reply: dataLst holds CtgrySearch entries, beside amount, count and
 * leadCount, all kept as strings, and the reply's message and response code.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CtgryHome {

    private String amount;

    @SerializedName("dataLst")
    private List<CtgrySearch> dataLst;

    private String count;

    private String leadCount;

    private String message;

    private int responseCode;

    /**
     * toString leaves out count and leadCount.
     */
    @Override
    public String toString() {
        return "ClassPojo [amount = " + amount + ",  dataLst = " + dataLst + ", message = " + message + ", responseCode = "
                + responseCode + "]";
    }
}

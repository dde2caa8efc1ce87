/*
 * Response wrapping a list of NotifyList entries with a message, a response code and two counters.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notification {

    /**
     * Reads the JSON key dataLst into notifyLists.
     */
    @SerializedName("dataLst")
    public List<NotifyList> notifyLists;

    public String message;

    public int responseCode;

    /**
     * ntfyCount and count are separate keys; toString shows count but not ntfyCount.
     */
    public int ntfyCount;
    public int count;


    @Override
    public String toString() {
        return "ClassPojo [message = " + message + ", dataLst = " + notifyLists + ", count = " + count + ",  message = " + message + ", responseCode = " + responseCode + ", count = " + count + "]";
    }
}

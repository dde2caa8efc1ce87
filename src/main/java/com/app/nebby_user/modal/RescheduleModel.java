/*
 * Mixes public request fields for cancelling or rescheduling with response fields and a DataLst
 * list. reqTyp and tmSlot are set only through their setters.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class RescheduleModel {


    public String cnclDesc, day, dteTm, userId, reqSts, cnclRsn, message, srvcReqId, bidId;
    public Integer responseCode;
    /**
     * Primitive long, defaulting to 0, separate from the String dteTm.
     */
    public long dtTm;


    /**
     * Null until set. No setter for it is shown, so it is filled without one.
     */
    private List<DataLst> dataLst;

    public List<DataLst> getDataLst() {
        return dataLst;
    }

    private String dsplyDate;

    private String tmSlot;

    private String reqTyp;


    public void setReqTyp(String reqTyp) {
        this.reqTyp = reqTyp;
    }

    public void setTmSlot(String tmSlot) {
        this.tmSlot = tmSlot;
    }




}

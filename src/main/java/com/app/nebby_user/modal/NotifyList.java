/*
 * One notification entry: sender, receiver, status and timing fields plus a nested NtfyMsg
 * payload. Seven fields have getters and the rest have no accessors in this class; every field
 * except type appears in toString.
 */
package com.app.nebby_user.modal;

public class NotifyList {
    private String reqTm;

    private boolean read;

    private String rcvdBy;

    private String crTm;

    private String ntfyStatus;

    private String ntfyTyp;

    private String sndTm;

    private String sndDt;

    private String ntfyId;

    /**
     * The only numeric time field; crTm, sndTm, sndDt, reqTm and updtdTm are strings.
     */
    private long tmstmp;

    private String cntFlag;

    private String sntBy;

    private String type;

    private String rcvrId;

    private String id;

    private String updtdTm;

    private String sndrId;
    /**
     * Nested payload whose own toString is embedded in this class's toString.
     */
    private NtfyMsg ntfyMsg;

    public String getCrTm() {
        return crTm;
    }

    public String getId() {
        return id;
    }

    public NtfyMsg getNtfyMsg() {
        return ntfyMsg;
    }

    public String getNtfyTyp() {
        return ntfyTyp;
    }

    public String getRcvrId() {
        return rcvrId;
    }

    /**
     * Getter for the field read; a missing value reads as false.
     */
    public boolean isRead() {
        return read;
    }

    public String getSndrId() {
        return sndrId;
    }

    @Override
    public String toString() {
        return "ClassPojo [reqTm = " + reqTm + ", read = " + read + ", rcvdBy = " + rcvdBy + ", crTm = " + crTm + ", ntfyStatus = " + ntfyStatus + ", ntfyTyp = " + ntfyTyp + ", sndTm = " + sndTm + ", sndDt = " + sndDt + ", ntfyId = " + ntfyId + ", tmstmp = " + tmstmp + ", cntFlag = " + cntFlag + ", sntBy = " + sntBy + ", rcvrId = " + rcvrId + ", id = " + id + ", updtdTm = " + updtdTm + ", ntfyMsg = " + ntfyMsg + ", sndrId = " + sndrId + "]";
    }
}

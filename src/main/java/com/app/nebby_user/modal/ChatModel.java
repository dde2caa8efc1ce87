/*
 * Holds one chat message, built through setters, with its text, sender, receiver, request id and
 * provider type.
 */
package com.app.nebby_user.modal;

public class ChatModel {
    /**
     * type and reqstId have no setter, so on an instance built only through these setters they
     * stay null.
     */
    private String type;
    private String msg;
    private String receiverId;
    private String senderId;
    private String usrReqId;
    private String prvdrTyp;
    private String reqstId;

    /**
     * Each setter is a plain assignment with no checks, so it accepts null or empty text.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPrvdrTyp(String prvdrTyp) {
        this.prvdrTyp = prvdrTyp;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * Sender and receiver are set separately, and neither setter checks that they differ.
     */
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setUsrReqId(String usrReqId) {
        this.usrReqId = usrReqId;
    }

}

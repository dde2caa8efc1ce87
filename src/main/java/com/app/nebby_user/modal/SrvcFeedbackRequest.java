/*
 * Public-field holder for a feedback record: a double rating and a comment tied to the ids in
 * prvdrId, userId, bidId, srvcReqId and usrReqId, with message and responseCode for the reply.
 */
package com.app.nebby_user.modal;

public class SrvcFeedbackRequest {
    public String id;
    public String prvdrId;
    public double rating;
    public String comment;
    public String userId;
    public String catNm;
    public String imgUrl;

    public String name;

    public String feedUserId;
    public String usrReqId;

    public String prvdrNm;

    public String bidId;
    public String srvcReqId;
    public boolean recFlag;
    public boolean tshrtFlg;
    public String message;
    public int responseCode;
}

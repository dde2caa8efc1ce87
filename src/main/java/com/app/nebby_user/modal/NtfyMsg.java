/*
 * Content of one notification, held in ten string fields that all appear in toString; only body,
 * msg, picUrl, sekrNm and type have getters.
 */
package com.app.nebby_user.modal;

public class NtfyMsg {
    private String msg;

    private String picUrl;

    private String sekrNm;

    private String rating;

    private String body;

    private String title;

    private String type;

    private String sentBy;

    private String jobTm;

    private String noti_id;

    public String getBody() {
        return body;
    }

    public String getMsg() {
        return msg;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSekrNm() {
        return sekrNm;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ClassPojo [msg = " + msg + ", picUrl = " + picUrl + ", sekrNm = " + sekrNm + ", rating = " + rating + ", body = " + body + ", title = " + title + ", type = " + type + ", sentBy = " + sentBy + ", jobTm = " + jobTm + ", noti_id = " + noti_id + "]";
    }
}

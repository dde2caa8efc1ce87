/*
 * Provider profile returned by the server: identity, contact, government-id and proof fields,
 * verification flags, rating, counters, timestamps and a list of Feeds. Getters exist for only a
 * subset of the fields. The rest are reachable only through toString.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class ProviderUser {
    private String message;

    private String idProofTyp;

    private String rating;


    private String mobile;

    private String govtIdNo;

    private String id;

    private String emailSt;

    private String ratingCount;

    private String gender;

    private String acntSt;

    private String userId;

    private String govtIdfrntImg;

    /**
     * Primitive booleans such as this one default to false when not set, so "not verified" and
     * "not provided" look the same.
     */
    private boolean govtIdVerified;

    private String lgnTyp;

    private String leadId;

    private String govtIdType;

    private String otp;

    private String dob;

    private String name;

    private boolean mobVrfd;

    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int responseCode;

    private String govtIdUpld;

    private String idProofNo;

    private String imgUrl;

    private boolean policeVrfd;

    private String bmCredits;

    private String email;

    private String govtIdPic;

    private String usrDesc;

    private boolean emailVrfd;

    private String uuid;

    private String idProofUrl;

    private String dvcTkn;

    private String crTm;

    private String lstLgnTm;
    private String profileImg;

    private boolean vacine;

    /**
     * Primitive int, defaults to 0 when not set.
     */
    private int jbDn;

    private String govtIdNm;
    private String govtIdbckImg;

    /**
     * Null unless set. Callers must check before iterating.
     */
    private List<Feeds> feeds;

    /**
     * Returns the list reference itself, not a copy.
     */
    public List<Feeds> getFeeds() {
        return feeds;
    }

    public String getGovtIdNm() {
        return govtIdNm;
    }

    public String getGovtIdPic() {
        return govtIdPic;
    }

    /**
     * Returns false both when the flag is false and when it was never set.
     */
    public boolean isGovtIdVerified() {
        return govtIdVerified;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isMobVrfd() {
        return mobVrfd;
    }

    public String getName() {
        return name;
    }

    /**
     * Rating is held as text, so callers must parse it themselves before doing arithmetic.
     */
    public String getRating() {
        return rating;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getUsrDesc() {
        return usrDesc;
    }

    public boolean isPoliceVrfd() {
        return policeVrfd;
    }

    public boolean isVacine() {
        return vacine;
    }

    @Override
    public String toString() {
        // Prints most fields. feeds is rendered through List.toString, which calls each Feeds'
        // toString. policeVrfd, govtIdPic, usrDesc, vacine and govtIdNm are not included.
        return "ClassPojo [emailSt = " + emailSt + ", gender = " + gender + ", acntSt = " + acntSt + ", govtIdUpld = " + govtIdUpld + ", rating = " + rating + ", uuid = " + uuid + ", responseCode = " + responseCode + ", govtIdNo = " + govtIdNo + ", lgnTyp = " + lgnTyp + ", jbDn = " + jbDn + ", emailVrfd = " + emailVrfd + ", bmCredits = " + bmCredits + ", idProofTyp = " + idProofTyp + ", dvcTkn = " + dvcTkn + ", idProofNo = " + idProofNo + ", feeds = " + feeds + ", id = " + id + ", profileImg = " + profileImg + ", email = " + email + ", leadId = " + leadId + ", govtIdfrntImg = " + govtIdfrntImg + ", lstLgnTm = " + lstLgnTm + ", mobVrfd = " + mobVrfd + ", crTm = " + crTm + ", mobile = " + mobile + ", otp = " + otp + ", govtIdType = " + govtIdType + ", message = " + message + ", ratingCount = " + ratingCount + ", userId = " + userId + ", imgUrl = " + imgUrl + ", idProofUrl = " + idProofUrl + ", dob = " + dob + ", name = " + name + ", govtIdbckImg = " + govtIdbckImg + ", govtIdVerified = " + govtIdVerified + "]";
    }
}

/*
 * A mutable request holder for sign-up calls. SignupActivity fills it through setters and assigns
 * the public deviceId directly. Field names are kept in their short form and differ from the
 * setter names, e.g. setDeviceToken stores into dvcTkn. toString builds a readable dump via
 * CommonUtils, listing lgnTyp, gender, dvcTkn, mobile, name, dvcTyp, uuid and email.
 */
package com.app.nebby_user.user.signup;

import app.support.util.CommonUtils;

public class SignupRequest  {


    private String gender;
    private String profileImg;
    private String dvcTkn;
    private String email;
    private String mobile;
    private String uuid;
    private String otp;
    private String name;
    private String dvcTyp;
    private String rfrlCd;
    private String id;
    private String lgnTyp;
    /**
     * Public, unlike the other fields, and assigned directly by SignupActivity with the
     * application's Android id.
     */
    public String deviceId;

    public SignupRequest() {

    }

    public void setDeviceToken(String dvcTkn) {
        this.dvcTkn = dvcTkn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }



    public void setLoginType(String lgnTyp) {
        this.lgnTyp = lgnTyp;
    }



    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }



    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setReferralCode(String rfrlCd) {
        this.rfrlCd = rfrlCd;
    }



    public void setUuid(String uuid) {
        this.uuid = uuid;
    }



    @Override
    public String toString() {
        // Builds the dump in one builder chain and appends email and the closing bracket at the
        // end, e.g. "ClassPojo [lgnTyp = x, … email = y]". A null field shows as "null".
        return CommonUtils.appendTwoAndGet(
                CommonUtils.startBuilder("ClassPojo [lgnTyp = ").append(lgnTyp).append(", gender = ").append(gender).append(", dvcTkn = ").append(dvcTkn).append(", mobile = ").append(mobile).append(", name = ").append(name).append(", dvcTyp = ").append(dvcTyp).append(", uuid = ").append(uuid).append(", email = "),
                email, "]");
    }

}

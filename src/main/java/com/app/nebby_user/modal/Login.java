/*
 * Holds the account and device fields of a login response, with no getters or setters; toString
 * prints all 27 fields in an order that differs from their declaration.
 */
package com.app.nebby_user.modal;

public class Login {

    private String acntSt;

    private String name;

    private String dob;

    private String proUrl;

    /**
     * Boxed, so an absent value stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer responseCode;

    private String uuid;

    private String lgnTyp;

    private String email;

    private String dvcTkn;

    private String emailSt;

    private String lgnTmDsply;

    private String message;

    private String gender;

    private String lstLgnTm;

    /**
     * Both rating and ratingCount are strings, so any arithmetic on them needs parsing first.
     */
    private String ratingCount;

    private String idProofTyp;

    private String userId;

    private String id;

    private String dvcEmlId;

    private String dvcTyp;

    /**
     * Primitive, so an absent value reads as false.
     */
    private boolean mobVrfd;

    private String rating;

    /**
     * Boxed like responseCode, so it can be null too.
     */
    private Integer otp;

    private String pass;

    private String idProofUrl;

    private String mobile;

    private String idProofNo;


    @Override
    public String toString() {
        return "ClassPojo [emailSt = " + emailSt + ", gender = " + gender + ", acntSt = " + acntSt + ", lgnTmDsply = " + lgnTmDsply + ", rating = " + rating + ", uuid = " + uuid + ", responseCode = " + responseCode + ", lgnTyp = " + lgnTyp + ", idProofTyp = " + idProofTyp + ", dvcTkn = " + dvcTkn + ", idProofNo = " + idProofNo + ", proUrl = " + proUrl + ", id = " + id + ", email = " + email + ", lstLgnTm = " + lstLgnTm + ", mobVrfd = " + mobVrfd + ", pass = " + pass + ", mobile = " + mobile + ", otp = " + otp + ", dvcEmlId = " + dvcEmlId + ", dvcTyp = " + dvcTyp + ", message = " + message + ", ratingCount = " + ratingCount + ", userId = " + userId + ", idProofUrl = " + idProofUrl + ", dob = " + dob + ", name = " + name + "]";
    }
}

/*
 * Collects a government ID submission for a user: ID name, number, type and gender, a description,
 * category ids and names, and city names. ctgryIds and govtIdGender are public and set directly,
 * while the remaining fields are reachable only through setters, with no getters.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class GovtIdRequest {

    private List<String> ctgryNms;
    public List<String> ctgryIds;
    private String ctyNms;
    public String govtIdGender;
    private String govtIdNm;
    private String govtIdNo;
    private String govtIdType;
    private String userId;
    private String usrDesc;

    /**
     * The list reference is stored as passed, so later changes by the caller show up here.
     */
    public void setCtgryNms(List<String> ctgryNms) {
        this.ctgryNms = ctgryNms;
    }

    public void setCtyNms(String ctyNms) {
        this.ctyNms = ctyNms;
    }

    public void setGovtIdNm(String govtIdNm) {
        this.govtIdNm = govtIdNm;
    }

    public void setGovtIdNo(String govtIdNo) {
        this.govtIdNo = govtIdNo;
    }

    public void setGovtIdType(String govtIdType) {
        this.govtIdType = govtIdType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsrDesc(String usrDesc) {
        this.usrDesc = usrDesc;
    }
}

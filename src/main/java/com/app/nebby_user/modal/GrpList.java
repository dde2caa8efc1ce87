/*
 * Describes a group of categories: catId and catNm arrays, the group's id, name and type, two
 * banners, and creation and update times.
 */
package com.app.nebby_user.modal;

public class GrpList {

    private String[] catId;

    private String[] catNm;

    private String grpId;

    private String grpNm;

    private String grpTyp;

    private String banr1;

    private String banr2;

    private String updtdTm;

    private String crTm;

    private String id;

    private String tmstmp;

    /**
     * toString covers every field, in its own order.
     */
    @Override
    public String toString() {
        return "ClassPojo [grpId = " + grpId + ", catId = " + catId + ", grpNm = " + grpNm + ", tmstmp = " + tmstmp + ", catNm = " + catNm + ", " +
                "crTm = " +
                "" + crTm + ", id = " + id + ", grpTyp = " + grpTyp + ", banr1 = " + banr1 + ", updtdTm = " + updtdTm + ", banr2 = " + banr2 + "]";
    }
}

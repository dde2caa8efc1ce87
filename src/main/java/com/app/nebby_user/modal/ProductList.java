/*
 * Full product record with text fields, flags, images, category, status, discount, price and ids.
 */
package com.app.nebby_user.modal;

public class ProductList {


    private String prdctNm;

    private String prdctDscrp;

    private String prdctBdST;

    private String blockFlag;

    private String prdctBdRP;

    private String prdctBdSP;

    private String prdctUpLd;

    private String verified;

    private String prdctBdEn;

    /**
     * Boxed Integer, so it stays null when no value is set, and unboxing it to int would then
     * throw NullPointerException. The same holds for prdctId and prdctPrs.
     */
    private Integer prdctDis;

    private String prdctBDSW;

    private String[] prdctImages;

    private String prdctCtgryId;

    private String prdctStatus;

    private String prdctBDET;

    private String id;

    private Integer prdctId;

    private Integer prdctPrs;

    private String prdctTl;

    @Override
    public String toString()
    {
        // Includes every field except prdctTl. prdctImages appears as default array text rather
        // than its elements.
        return "ClassPojo [prdctNm = "+prdctNm+", prdctDscrp = "+prdctDscrp+", prdctBdST = "+prdctBdST+", blockFlag = "+blockFlag+", prdctBdRP = "+prdctBdRP+", prdctBdSP = "+prdctBdSP+", prdctUpLd = "+prdctUpLd+", verified = "+verified+", prdctPrs = "+prdctPrs+", prdctBdEn = "+prdctBdEn+", prdctDis = "+prdctDis+", prdctBDSW = "+prdctBDSW+", prdctImages = "+prdctImages+", prdctCtgryId = "+prdctCtgryId+", prdctStatus = "+prdctStatus+", prdctBDET = "+prdctBDET+", id = "+id+", prdctId = "+prdctId+"]";
    }
}

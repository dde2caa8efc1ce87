/*
 * Product detail record: names, SKU, ids, description, images, price and a Prdct array of
 * label/value/key entries.
 */
package com.app.nebby_user.modal;

public class ProdcDetailtList {
    private String prdctNm;

    private String prdctTl;

    private String prdctSKU;

    private Integer prdctId;

    private String id;

    private String prdctCtgryId;

    private String prdctDscrp;

    private String prdctImgURL;

    private String verified;

    private String[] prdctImages;

    private Integer prdctPrs;

    private Prdct[] prdct;

    @Override
    public String toString()
    {
        // Arrays are concatenated directly, so prdct and prdctImages print as Java's default array
        // text, not their elements. prdctPrs is left out of the output.
        return "ClassPojo [prdctNm = "+prdctNm+", prdctDscrp = "+prdctDscrp+", prdctCtgryId = "+prdctCtgryId+", prdctImgURL = "+prdctImgURL+", verified = "+verified+", prdctTl = "+prdctTl+", id = "+id+", prdctId = "+prdctId+", prdct = "+prdct+", prdctSKU = "+prdctSKU+", prdctImages = "+prdctImages+"]";
    }
}

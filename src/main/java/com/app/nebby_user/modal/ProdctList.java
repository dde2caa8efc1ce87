/*
 * Short product record for lists, with prdctId held as a String here rather than an Integer.
 */
package com.app.nebby_user.modal;

public class ProdctList {

    private String prdctNm;

    private String prdctTl;

    private String prdctId;

    private String id;

    private String prdctCtgryId;

    private String[] prdctImages;

    private Integer prdctPrs;


    @Override
    public String toString()
    {
        // Omits prdctTl and prdctPrs. prdctImages prints as default array text, not its elements.
        return "ClassPojo [prdctNm = "+prdctNm+", prdctCtgryId = "+prdctCtgryId+", id = "+id+", prdctId = "+prdctId+", prdctImages = "+prdctImages+"]";
    }
}

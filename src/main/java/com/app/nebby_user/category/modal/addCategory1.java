/*
 * Carries one category selection as seven public string fields, each filled by the constructor and
 * open to later change.
 */
package com.app.nebby_user.category.modal;

public class addCategory1 {

    public String catId;
    public String catNm;
    public String userId;
    public String buyNow;
    public String ctgryPrntId;
    public String ctgryPrntNm;
    public String city;

    /**
     * Argument order differs from field order, with userId and buyNow first; all seven are
     * strings, so swapped arguments still compile and land in the wrong fields.
     */
    public addCategory1( String userId,String buyNow,String catId, String catNm, String ctgryPrntId,
            String ctgryPrntNm,String city) {
         this.userId=userId;
        this.buyNow = buyNow;
        this.catId = catId;
        this.catNm = catNm;
        this.ctgryPrntId = ctgryPrntId;
        this.ctgryPrntNm = ctgryPrntNm;
        this.city=city;
    }

}

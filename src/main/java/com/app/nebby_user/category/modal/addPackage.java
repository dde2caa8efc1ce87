/*
 * Groups package and category identifiers with a price as public strings; with no constructor,
 * each field stays null until assigned.
 */
package com.app.nebby_user.category.modal;

public class addPackage {

    public String  pkgId;
    public String  catId;
    public String  pkgSnglId;
    public String  pkgPrice;
    public String  catNm;
    public String  userId;
    public String  buyNow;
    public String  ctgryPrntId;
    public String  ctgryPrntNm;

}

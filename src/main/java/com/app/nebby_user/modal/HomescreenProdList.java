/*
 * Holds one category for a home product list: its name, its id in categId, image, large and icon
 * URLs, and a ProdctList array.
 */
package com.app.nebby_user.modal;

public class HomescreenProdList {

    private String ctgryNm;

    private String categId;

    private String ctgryImgUrl;

    private ProdctList[] prodctList;

    private String ctgryLgUrl;

    private String ctgryIconUrl;

    @Override
    public String toString() {
        return "ClassPojo [ctgryNm = " + ctgryNm + ", categId = " + categId + ", ctgryImgUrl = " + ctgryImgUrl + ", prodctList = " + prodctList +
                ", ctgryLgUrl = " + ctgryLgUrl + ", ctgryIconUrl = " + ctgryIconUrl + "]";
    }
}

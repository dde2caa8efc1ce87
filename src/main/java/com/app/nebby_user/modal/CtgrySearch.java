/*
 * Holds one category search hit from JSON: its id, name, icon URL and type, its parent's id and
 * name, and the ancestors array.
 */
package com.app.nebby_user.modal;

public class CtgrySearch {

    private String[] ancestors;

    private String ctgryIconUrl;

    private String ctgryId;

    private String ctgryNm;

    private String ctgryPrntId;

    private String ctgryPrntNm;

    private String ctgryType;

    private String id;

    /**
     * toString lists every field, in an order that differs from the declarations.
     */
    @Override
    public String toString() {
        return "ClassPojo [ctgryNm = " + ctgryNm + ", ctgryPrntNm = " + ctgryPrntNm + ", ctgryId = " + ctgryId + ", ctgryPrntId = " + ctgryPrntId
                + ", ctgryIconUrl = " + ctgryIconUrl + ", id = " + id + ", ancestors = " + ancestors + ", ctgryType = " + ctgryType + "]";
    }
}

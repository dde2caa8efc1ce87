/*
 * A category's name, ids and its image, large and icon URLs, all private, with no setters, so only
 * reflection fills them.
 */
package com.app.nebby_user.modal;

public class parentdataList {

    private String ctgryNm;

    private String ctgryImgUrl;

    private String ctgryId;
    private String ctgryLgUrl;

    private String ctgryIconUrl;

    private String id;

    /**
     * Lists all six fields in declaration order, for example ClassPojo [ctgryNm = X, ..., id = Y];
     * a null field prints as the text null.
     */
    @Override
    public String toString() {
        return new StringBuilder("ClassPojo [ctgryNm = ")
                .append(ctgryNm)
                .append(", ctgryImgUrl = ")
                .append(ctgryImgUrl)
                .append(", ctgryId = ")
                .append(ctgryId)
                .append(", ctgryLgUrl = ")
                .append(ctgryLgUrl)
                .append(", ctgryIconUrl = ")
                .append(ctgryIconUrl)
                .append(", id = ")
                .append(id)
                .append("]")
                .toString();
    }
}

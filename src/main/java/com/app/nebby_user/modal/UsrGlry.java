/*
 * Plain data holder for one gallery or award entry of a user.
 */
package com.app.nebby_user.modal;

public class UsrGlry {

    public String imgurl;
    public String path;
    public String id;
    private String imgId;
    public String glryImgSts;
}

/*
 * Holds a gallery reply: the banner fields, message and response code are public, while the award
 * and gallery arrays are private. Only usrAwrd and usrGlry have getters, and both use the UsrGlry
 * element type.
 */
package com.app.nebby_user.modal;

public class GalleryModel {

    public String bnrImg;

    public String glryBnr;

    public String glryBnrSts;

    public String message;

    private MrchntAwrd[] mrchntAwrd;

    private MrchntGlry[] mrchntGlry;

    public int responseCode;

    private UsrGlry[] usrAwrd;

    private UsrGlry[] usrGlry;

    public UsrGlry[] getUsrAwrd() {
        return usrAwrd;
    }

    public UsrGlry[] getUsrGlry() {
        return usrGlry;
    }
}

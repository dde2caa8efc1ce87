/*
 * One category inside an offer: its id and name, an icon path and two boolean flags.
 */
package com.app.nebby_user.home.offerzone;

public class CtgryObj {
    public boolean bidNow;
    public boolean buyNow;
    public String catId;
    public String catNm;
    public String iconUrl;
}

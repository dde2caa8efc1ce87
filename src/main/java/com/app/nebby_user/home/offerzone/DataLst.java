/*
 * One offer: a banner path, the categories it covers, its id, promo code, pop-up message and terms
 * text.
 */
package com.app.nebby_user.home.offerzone;

import java.util.List;

public class DataLst {
    public String bnrUrl;
    public List<CtgryObj> ctgryObj;
    public String id;
    public String popUpMsg;
    public String promoCode;
    public String trmsAndCndtns;
}

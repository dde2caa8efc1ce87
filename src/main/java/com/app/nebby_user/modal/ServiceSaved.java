/*
 * Plain holder with public fields; its int and double fields read 0 and its arrays and strings
 * null until set.
 */
package com.app.nebby_user.modal;

public class ServiceSaved {
    public int lstId;
    public String[] catIds;
    public String lstAdrs;
    public int lstExpYr;
    public String lstTyp;
    public int lstExpMn;
    public String[] catNms;
    public String[] lstSkls;
    public String lstDscrptn;
    public double lng;
    public double lat;
    public String lstCntctNo;
}

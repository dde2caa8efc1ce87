/*
 * Reply holding a bid id with its provided, GST, bid and commission amounts.
 */
package com.app.nebby_user.modal;

public class gst {

    public String message;

    public int responseCode;
    public double amtPrvd;

    public double gstAmt;
    public double bidAmt;
    public double cmsn;
    public String bidId;
}

/*
 * One calendar day entry: its Date, day label, display string and expired flag.
 */
package com.app.nebby_user.modal;

import java.util.Date;

public class days {

    public Date date;
    public String day;
    public String datestring;
    public boolean expire;
}

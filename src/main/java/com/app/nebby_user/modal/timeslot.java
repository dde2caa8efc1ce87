/*
 * One time slot, held both as display text and as a Date.
 */
package com.app.nebby_user.modal;

import java.util.Date;

public class timeslot {

    public String time;
    public Date timeDate;
}

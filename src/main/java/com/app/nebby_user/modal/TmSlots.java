/*
 * Holds a display string dsplyTime alongside numeric time and date values stored as long.
 */
package com.app.nebby_user.modal;

public class TmSlots {
   public String dsplyTime;
    public long time;

    public long date;
}

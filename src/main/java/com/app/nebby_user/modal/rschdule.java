/*
 * One day's display label and numeric date, with the time slots offered on it.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class rschdule {
    public List<TmSlots> tmSlots;
    public String dsplyDate;
    public long date;
}

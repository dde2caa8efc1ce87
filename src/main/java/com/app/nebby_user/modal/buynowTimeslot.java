/*
 * Response listing bookable days, each carrying its date in several forms along with slot strings
 * and TmSlots entries.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class buynowTimeslot {
    public String message;
    public int responseCode;
    @SerializedName("dataLst")
    public List<dataLst> dataLst;

    public class dataLst {
        public long date;
        public long dateEpoc;
        public String dates;
        public String dsplyDate ;
        public int dsplyDte;
        public List<String> slot;
        public List<TmSlots> tmSlots;
    }

}

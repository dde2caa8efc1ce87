/*
 * Holds the data for a service listing in unannotated public fields, so each field name is also
 * its key under Gson's default naming. Callers assign fields directly and nothing is checked here.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class AddServiceRequest {
    public String addressType;
    public List<String> catIds;
    public List<String> catNms;
    public List<String> days;
    /**
     * The time appears twice: as text in endTime and as a long in endTm, and likewise for
     * strtTime/strtTm. Both fields of each pair are set independently.
     */
    public String endTime;
    public long endTm;
    public String strtTime;
    public long strtTm;
    public String lstAdrs;
    public String lstCntctNo;
    public String lstDscrptn;
    public int lstExpMn;
    public int lstExpYr;
    public String lstLocType;
    public List<String> lstSkls;
    public String lstTyp;
    public String userId;
    public String id;
    public String prntCatNm;
    public String prntCatId;
    public String adrsId;
    /**
     * lat, lng and vstPrc are primitives and read 0 unless they are assigned.
     */
    public double lat;
    public double lng;
    public int vstPrc;
}

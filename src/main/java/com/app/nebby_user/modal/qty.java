/*
 * Holds one listing or request record: category names and ids, addresses, contact numbers, request
 * status, start and end times, a location, an accepted bid, and the categoryFlds that describe its
 * form. Only acptdBid carries a SerializedName, so Gson maps the private fields by their own
 * names. Equality goes by id, and toString prints a subset of the fields.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class qty {

    private String adrs;

    private String blck;

    private String[] catIds;

    private String[] catNms;

    private String clrCd;
    private String crTm;
    private String ctgryNm;
    private String ctgryImgUrl;
    private String ctgryId;
    private String ctgryLgUrl;
    private String ctgryIconUrl;
    private String id;
    private String ctgryType;
    private String dteTm;
    private String lstAdrs;
    private String lstCntctNo;
    private String lstDclrtn;
    private String lstDscrptn;
    private String lstExpMn;
    private String lstExpYr;
    private Loc loc;
    private String lstId;
    private String lstLctnRds;
    private String lstLocType;
    private String lstTyp;
    private String[] lstSkls;
    private String prvdrMbl;
    private int vstPrc;
    private String reqSts;
    private String sekrMbl;
    private String tmstmp;
    private long strtTm;
    private long endTm;
    private String updtdTm;
    private boolean active;
    private String vrfd;
    private String endTime;
    private String userId;
    private double lat;
    private double lng;
    private String prntCatId;
    private String prntCatNm;
    private String strtTime;
    private boolean feedBckSent;

    @SerializedName("acptdBid")
    public BidsCount acptdBid;
    private boolean usrDesc;
    private boolean quantity;
    /**
     * This int shares the class name; quantity above is a separate boolean flag.
     */
    private int qty;
    private String[] days;
    private List<categoryFlds> categoryFlds;


    /**
     * Equality is by id alone, as in DataLst, so two entries with the same id match whatever their
     * counts or names.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof qty)) {
            return false;
        }
        return Objects.equals(((qty) o).id, this.id);
    }

    /**
     * Prints only the category fields, id, ctgryType, acptdBid and clrCd, for example ClassPojo
     * [ctgryNm = X, ..., clrCd = Y]. acptdBid appears through its own toString, or as null.
     */
    @Override
    public String toString() {
        return new StringBuilder("ClassPojo [ctgryNm = ")
                .append(ctgryNm)
                .append(", ctgryImgUrl = ")
                .append(ctgryImgUrl)
                .append(", ctgryId = ")
                .append(ctgryId)
                .append(", ctgryLgUrl = ")
                .append(ctgryLgUrl)
                .append(", ctgryIconUrl = ")
                .append(ctgryIconUrl)
                .append(", id = ")
                .append(id)
                .append(", ctgryType = ")
                .append(ctgryType)
                .append(", acptdBid = ")
                .append(acptdBid)
                .append(", clrCd = ")
                .append(clrCd)
                .append("]")
                .toString();
    }
}

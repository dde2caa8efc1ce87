/*
 * Holds one bid or request record as the user sees it, combining provider and merchant details,
 * job codes, timestamps, prices, promotion labels and status flags parsed from JSON. Most fields
 * are private and are read through getters. A few, such as srvcReqId, feedUserId, name, netAmount
 * and imgUrl, are public and read directly. Missing primitives read 0 or false, and missing object
 * fields read null.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class BidsCount {

  public String getUserName() {
    return userName;
  }

  private String userName;

  /**
   * acptdTm is a long number, while crTm, updtdTm, tmstmp and dteTm are kept as Strings in
   * whatever text form they arrive.
   */
  private long acptdTm;

  private List<String> prvdrCatNms;

  private List<String> smmry;

  private String prvdrMbl;

  private String mrchntNm;

  private String mrchntMbl;

  private String id;

  /**
   * jbCd and strtJbCd are two separate int codes, each 0 unless the reply supplies it.
   */
  private int jbCd;

  private String prvdrTyp;

  private String usrReqId;

  private String prvdrNm;
  public String srvcReqId;

  private String crTm;

  /**
   * The visit price and bid amount are floats here, so values with more significant digits than a
   * float holds get rounded.
   */
  private float vstPrc;

  private String mrchntId;

  private String prvdrId;

  private float bidAmt;

  private List<String> srvcPrvd;

  private String amtPrvd;

  private String rdFlg;

  private String updtdTm;

  private String paySts;

  private float rating;

  private String srvcRcvd;

  private String sbjct;

  private int lstExpMn;

  private String tmstmp;

  private int lstExpYr;

  private String prntCatNm;

  private String userId;

  private String bidTxt;
   private String mrchntImg;

  private String bidDscrptn;

  private String bidId;

  private String bidSts;

  private String dteTm;

  /**
   * The three promo labels are independent Strings, each with its own getter, and any of them can
   * be null.
   */
  private String promoLbl;

  private String promoLbl2;

  private String promoLbl3;

  private String sekrMbl;

  /**
   * feedUserId, name and netAmount are public and have no getter, so callers read them directly.
   */
  public String feedUserId;

  public String name;

  public double netAmount;

    public int getStrtJbCd() {
        return strtJbCd;
    }

    private int strtJbCd;


   private boolean buyNow;

   /**
    * Returns false when buyNow was absent; the other boolean getters behave the same way.
    */
   public boolean getBuyNow() {
       return buyNow;
   }

    public boolean getInspctnChrgs() {
        return inspctnChrgs;
    }

    private boolean inspctnChrgs;

    public boolean getMrchntprvdrFlag() {
        return mrchntprvdrFlag;
    }

    /**
     * mrchntprvdrFlag, rchdlSts and inspctnChrgs are primitive booleans that default to false.
     */
    private boolean mrchntprvdrFlag;

    public boolean getRchdlSts() {
        return rchdlSts;
    }

    private boolean rchdlSts;

    public String getBidTxt() {
    return bidTxt;
  }

  public String getPrntCatNm() {
    return prntCatNm;
  }

  public String getMrchntImg() {
    return mrchntImg;
  }

  public String imgUrl;
  public String getId() {
    return id;
  }

  public float getVstPrc() {
    return vstPrc;
  }

  public long getAcptdTm() {
    return acptdTm;
  }

  public int getLstExpMn() {
    return lstExpMn;
  }

  public int getLstExpYr() {
    return lstExpYr;
  }

  public String getUsrReqId() {
    return usrReqId;
  }


  public float getBidAmt() {
    return bidAmt;
  }

  public String getCrTm() {
    return crTm;
  }

  public String getDteTm() {
    return dteTm;
  }

  public int getJbCd() {
    return jbCd;
  }

  /**
   * Returns 0.0 when no rating was supplied.
   */
  public float getRating() {

    return rating;
  }

  public String getPrvdrId() {
    return prvdrId;
  }

  public String getPrvdrNm() {
    return prvdrNm;
  }

  public String getPrvdrMbl() {
    return prvdrMbl;
  }

  public String getMrchntNm() {
    return mrchntNm;
  }

  public String getPrvdrTyp() {
    return prvdrTyp;
  }

  /**
   * cnclBy, googleFlag, ntfySnt and amtRcvd have no getters here; three of them appear only in
   * toString.
   */
  private String cnclBy;

  private boolean googleFlag;

  public String getBidSts() {
    return bidSts;
  }

  private String ntfySnt;

  public String getMrchntId() {
    return mrchntId;
  }

  public String getPromoLbl() {
    return promoLbl;
  }

  public String getPromoLbl2() {
    return promoLbl2;
  }

  public String getPromoLbl3() {
    return promoLbl3;
  }

  private String amtRcvd;

    public String getPaySts() {
        return paySts;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getPrvdrCatNms() {
    return prvdrCatNms;
  }

  public String getPrvdrImgUrl() {
    return prvdrImgUrl;
  }

  private String prvdrImgUrl;

  @Override
  public String toString() {
    // Prints twenty-four fields, including several that have no getter, such as cnclBy, ntfySnt
    // and srvcPrvd.
    return "ClassPojo [amtRcvd = "+amtRcvd+", rating="+rating+", bidSts = "+bidSts+", prvdrImgUrl = "+prvdrImgUrl+", crTm = "+crTm+", paySts = "+paySts+", cnclBy = "+cnclBy+", jbCd = "+jbCd+", srvcRcvd = "+srvcRcvd+", userId = "+userId+", prvdrId = "+prvdrId+", sbjct = "+sbjct+", prvdrNm = "+prvdrNm+", usrReqId = "+usrReqId+", tmstmp = "+tmstmp+", prvdrTyp = "+prvdrTyp+", ntfySnt = "+ntfySnt+", bidAmt = "+bidAmt+", rdFlg = "+rdFlg+", id = "+id+", updtdTm = "+updtdTm+", bidDscrptn = "+bidDscrptn+", amtPrvd = "+amtPrvd+", srvcPrvd = "+srvcPrvd+"]";

  }
}

/*
 * Holds a page of bids parsed from JSON, together with counts, a commission value and the reply
 * status.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BidModal
{
  /**
   * The Java name bids takes the JSON key "dataLst".
   */
  @SerializedName("dataLst")
  public List<Bids> bids;

  public String message;
  @SerializedName("qnt")
  public int qnt;

  @SerializedName("count")
  public int count;
  public int responseCode;

  /**
   * Like qnt and count, this reads 0 when the reply does not include it.
   */
  public int comision;

  @Override
  public String toString()
  {
    // Only bids, message and responseCode appear in this text; qnt, count and comision are left
    // out.
    return "ClassPojo [dataLst = "+bids+", message = "+message+", responseCode = "+responseCode+"]";
  }
}

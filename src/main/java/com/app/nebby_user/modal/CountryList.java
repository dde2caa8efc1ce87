/*
 * Holds one country's ISO code, id, currency, dialling code, name and flag data. Each public field
 * is filled from a shorter JSON key.
 */
package com.app.nebby_user.modal;

import com.google.gson.annotations.SerializedName;

public class CountryList
{

  @SerializedName("cntryIsoCode")
   public String countryIsoCode;

  /**
   * The country id comes from the plain JSON key "id".
   */
  @SerializedName("id")
   public String countryId;

  @SerializedName("cntryCrncy")
   public String countryCrncy;

  @SerializedName("cntryCode")
   public String countryCode;

  @SerializedName("cntryNm")
   public String countryName;

  @SerializedName("cntryFlag")
   public String countryFlag;

  @SerializedName("cntryFlagUrl")
   public String countryFlagUrl;

  @SerializedName("cntryCrncyURL")
   public String countryCrncyURL;

}

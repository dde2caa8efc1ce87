/*
 * Holds a country-list reply made of its message, array of countries and response code, exposed
 * only through toString.
 */
package com.app.nebby_user.modal;

public class Country
{
  private String message;

  private CountryList[] countryList;

  /**
   * The response code is a String here rather than an int.
   */
  private String responseCode;


  @Override
  public String toString()
  {
    return "ClassPojo [message = "+message+", countryList = "+countryList+", responseCode = "+responseCode+"]";
  }
}

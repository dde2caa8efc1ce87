/*
 * Holds one banner's text fields, including its start and end dates, media, type and slider
 * values, plus the response code and message. They are exposed only through toString.
 */
package com.app.nebby_user.modal;

public class Banner
{
  private String bnrStartDate;

  private String bnrVideo;

  private String bnrImage;

  private String bnrType;

  private String bnrSlider;

  private String id;

  private String bnrId;

  /**
   * The response code is held as a String here, so its text form is kept as received.
   */
  private String responseCode;

  private String message;

  private String bnrEndDate;

  @Override
  public String toString()
  {
    // Lists all ten fields, in an order that differs from the order they are declared in.
    return "ClassPojo [bnrStartDate = "+bnrStartDate+", bnrVideo = "+bnrVideo+", bnrImage = "+bnrImage+", bnrType = "+bnrType+", bnrSlider = "+bnrSlider+", bnrId = "+bnrId+", id = "+id+", message = "+message+", bnrEndDate = "+bnrEndDate+", responseCode = "+responseCode+"]";
  }
}

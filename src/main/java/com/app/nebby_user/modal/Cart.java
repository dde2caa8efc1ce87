/*
 * Holds a cart reply made of its message, user id, product entries and response code, exposed only
 * through toString.
 */
package com.app.nebby_user.modal;

public class Cart
{
  private String message;

  private String userId;

  /**
   * The C-style declaration is the same as ProductList[] productList.
   */
  private ProductList productList[];
  /**
   * An Integer rather than an int, so it reads null instead of 0 when the reply has no code.
   */
  private Integer responseCode;

  @Override
  public String toString()
  {
    return "ClassPojo [message = "+message+", userId = "+userId+", productList = "+productList+", responseCode = "+responseCode+"]";
  }
}

/*
 * Immutable value object carrying a cart id, a category id and a description text, compared and
 * hashed by all three fields.
 */
package com.app.nebby_user.category;


import kotlin.jvm.internal.Intrinsics;

public final class QuantityDescRequest {



  /**
   * Any null argument throws a NullPointerException, so every instance holds three non-null
   * strings.
   */
  public QuantityDescRequest(String cartId, String catId, String dscrbMr) {
    Intrinsics.checkNotNullParameter(cartId, "cartId");
    Intrinsics.checkNotNullParameter(catId, "catId");
    Intrinsics.checkNotNullParameter(dscrbMr, "dscrbMr");

    this.cartId = cartId;
    this.catId = catId;
    this.dscrbMr = dscrbMr;
  }

  public final String cartId;
  public final String catId;
  public final String dscrbMr;

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof QuantityDescRequest) {
        QuantityDescRequest quantityDescRequest = (QuantityDescRequest) obj;
        if (Intrinsics.areEqual(cartId, quantityDescRequest.cartId) && Intrinsics
            .areEqual(catId, quantityDescRequest.catId) && Intrinsics.areEqual(dscrbMr, quantityDescRequest.dscrbMr))
          return true;
      }
      return false;
    }
    return true;
  }

  /**
   * Combines the field hashes as (cartId*31 + catId)*31 + dscrbMr, matching equals; for cartId a,
   * catId b and dscrbMr c that is (97*31 + 98)*31 + 99 = 96354.
   */
  public int hashCode() {
    String str = cartId;
    int i = 0;
    int result = ((str != null ? str.hashCode() : 0) * 31) + (catId != null ? catId.hashCode() : 0);
    String str2 = dscrbMr;
    if (str2 != null) {
      i = str2.hashCode();
    }
    return (result * 31) + i;
  }

  public String toString() {
    return new StringBuilder("QuantityDescRequest(cartId=").append(cartId).append(", catId=").append(catId).append(", dscrbMr=")
        .append(dscrbMr).append(")").toString();
  }


}

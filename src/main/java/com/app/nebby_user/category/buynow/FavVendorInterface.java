/*
 * Callbacks for choosing a vendor row and for clearing that choice.
 */
package com.app.nebby_user.category.buynow;

public interface FavVendorInterface {
    void vendorBookNowClick(VerifyRadiusModel.dataLst item);

    void vendorBookNowRemoveClick();
}

/*
 * Immutable Gson request body that pairs a cart id and a category id with a list of PopupOptions,
 * sent under the key "categoryFlds". Equality and hashing include the list, which compares its
 * elements in order through PopupOptions.equals, so both the order and the contents of the options
 * matter.
 */
package com.app.nebby_user.category.popup.requestModal;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class PopUpRequest {

    @SerializedName("cartId")
    private final String cartId;

    @SerializedName("catId")
    private final String catId;

    @SerializedName("categoryFlds")
    private final List<PopupOptions> categoryFlds;

    public PopUpRequest(String cartId, String catId, List<PopupOptions> categoryFlds) {
        this.cartId = cartId;
        this.catId = catId;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up in this object's equality, hash and serialized form.
        this.categoryFlds = categoryFlds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopUpRequest)) {
            return false;
        }
        PopUpRequest request = (PopUpRequest) other;
        return Objects.equals(cartId, request.cartId)
                && Objects.equals(catId, request.catId)
                && Objects.equals(categoryFlds, request.categoryFlds);
    }

    @Override
    public int hashCode() {
        int result = cartId != null ? cartId.hashCode() : 0;
        result = result * 31 + (catId != null ? catId.hashCode() : 0);
        result = result * 31 + (categoryFlds != null ? categoryFlds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PopUpRequest(cartId=" + cartId + ", catId=" + catId + ", categoryFlds=" + categoryFlds + ")";
    }
}

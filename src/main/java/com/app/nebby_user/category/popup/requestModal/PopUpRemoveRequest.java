/*
 * Immutable request body holding a cart id, a category id and a pop-up id, which Gson serializes
 * under the JSON keys named in the annotations. Equality, hashing and the string form all use the
 * same three fields, so two requests with equal ids are interchangeable as map keys or set
 * members.
 */
package com.app.nebby_user.category.popup.requestModal;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PopUpRemoveRequest {

    @SerializedName("cartId")
    private final String cartId;

    @SerializedName("catId")
    private final String catId;

    @SerializedName("popUpId")
    private final String popUpId;

    public PopUpRemoveRequest(String cartId, String catId, String popUpId) {
        this.cartId = cartId;
        this.catId = catId;
        this.popUpId = popUpId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopUpRemoveRequest)) {
            return false;
        }
        PopUpRemoveRequest request = (PopUpRemoveRequest) other;
        return Objects.equals(cartId, request.cartId)
                && Objects.equals(catId, request.catId)
                && Objects.equals(popUpId, request.popUpId);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, and each step multiplies the running total by 31; for cartId
        // "a" (hash 97) with the other two fields null, the result is 97*31*31 = 93217.
        int result = cartId != null ? cartId.hashCode() : 0;
        result = result * 31 + (catId != null ? catId.hashCode() : 0);
        result = result * 31 + (popUpId != null ? popUpId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PopUpRemoveRequest(cartId=" + cartId + ", catId=" + catId + ", popUpId=" + popUpId + ")";
    }
}

/*
 * Response model for a pop-up call, holding a message, a response code, a category id, a cart id,
 * an amount, two quantities, a type and a pop-up id. Nothing in the class assigns its fields, so
 * an instance read before they are populated from outside returns null, 0 and 0.0. Read-only
 * getters expose most fields, while equality, hashing and toString cover all nine.
 */
package com.app.nebby_user.category.popup.responseModal;

import java.util.Objects;

public final class PopUpResponse {

    private String message;

    private int responseCode;

    private String catId;

    private String cartId;

    private double amount;

    private int qnt;

    private int catQnt;

    private String type;

    private String popUpId;

    public final double getAmount() {
        return amount;
    }

    public final String getCartId() {
        return cartId;
    }

    public final String getCatId() {
        return catId;
    }

    public final int getCatQnt() {
        return catQnt;
    }

    public final String getMessage() {
        return message;
    }

    public final int getQnt() {
        return qnt;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopUpResponse)) {
            return false;
        }
        PopUpResponse response = (PopUpResponse) other;
        // Double.compare is used for amount, so NaN equals NaN while 0.0 and -0.0 differ, which
        // matches the bit-based hash below.
        return Objects.equals(message, response.message)
                && responseCode == response.responseCode
                && Objects.equals(catId, response.catId)
                && Objects.equals(cartId, response.cartId)
                && Double.compare(amount, response.amount) == 0
                && qnt == response.qnt
                && catQnt == response.catQnt
                && Objects.equals(type, response.type)
                && Objects.equals(popUpId, response.popUpId);
    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        // Primitive ints are added as they are, so no null check is needed for them.
        result = result * 31 + responseCode;
        result = result * 31 + (catId != null ? catId.hashCode() : 0);
        result = result * 31 + (cartId != null ? cartId.hashCode() : 0);
        // The double is folded to an int by XOR-ing its high and low 32 bits; for an amount of 1.0
        // the bits are 0x3FF0000000000000, which gives 0x3FF00000 (1072693248).
        long amountBits = Double.doubleToLongBits(amount);
        result = result * 31 + (int) (amountBits ^ (amountBits >>> 32));
        result = result * 31 + qnt;
        result = result * 31 + catQnt;
        result = result * 31 + (type != null ? type.hashCode() : 0);
        result = result * 31 + (popUpId != null ? popUpId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PopUpResponse(message=" + message + ", responseCode=" + responseCode + ", catId=" + catId
                + ", cartId=" + cartId + ", amount=" + amount + ", qnt=" + qnt + ", catQnt=" + catQnt
                + ", type=" + type + ", popUpId=" + popUpId + ")";
    }
}

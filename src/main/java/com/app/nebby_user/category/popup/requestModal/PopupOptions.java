/*
 * Immutable id/lable/value triple carried in PopUpRequest's option list. Its fields have no
 * @SerializedName, so Gson uses the field names themselves as JSON keys, including the spelling
 * "lable".
 */
package com.app.nebby_user.category.popup.requestModal;

import java.util.Objects;

public final class PopupOptions {

    private final String id;

    private final String lable;

    private final String value;

    public PopupOptions(String id, String lable, String value) {
        this.id = id;
        this.lable = lable;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopupOptions)) {
            return false;
        }
        PopupOptions options = (PopupOptions) other;
        return Objects.equals(id, options.id)
                && Objects.equals(lable, options.lable)
                && Objects.equals(value, options.value);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based combination as the request classes, with null fields counting as
        // 0, so equal triples give equal hashes, which the list hash in PopUpRequest relies on.
        int result = id != null ? id.hashCode() : 0;
        result = result * 31 + (lable != null ? lable.hashCode() : 0);
        result = result * 31 + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PopupOptions(id=" + id + ", lable=" + lable + ", value=" + value + ")";
    }
}

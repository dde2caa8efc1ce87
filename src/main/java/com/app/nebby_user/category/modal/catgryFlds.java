/*
 * Holds one element of the catgryFlds list in removeCategory: an id, a key and a list of popUpQuan
 * items, all filled from JSON by Gson through the @SerializedName keys.
 */
package com.app.nebby_user.category.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class catgryFlds {
    @SerializedName("id")
    private String id;

    @SerializedName("key")
    private String key;

    @SerializedName("popUpQuan")
    private List<popUpQuan> popUpQuan;

    @Override
    public boolean equals(final Object obj) {
        // The nested lists are compared element by element through popUpQuan.equals, so two
        // entries match only when their pop-up items agree in the same order.
        return this == obj ||
                obj instanceof catgryFlds &&
                Intrinsics.areEqual(this.id, ((catgryFlds) obj).id) &&
                Intrinsics.areEqual(this.key, ((catgryFlds) obj).key) &&
                Intrinsics.areEqual(this.popUpQuan, ((catgryFlds) obj).popUpQuan);
    }

    /**
     * Returns the parsed list itself, or null when the JSON had no popUpQuan key.
     */
    public List<popUpQuan> getPopUpQuan() {
        return this.popUpQuan;
    }

    @Override
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
        return result * 31 + (this.popUpQuan != null ? this.popUpQuan.hashCode() : 0);
    }

    @Override
    public String toString() {

        return "catgryFlds(id=" + this.id +
                ", key=" + this.key +
                ", popUpQuan=" + this.popUpQuan + ")";
    }
}

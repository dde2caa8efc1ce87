/*
 * Describes one field of a category as read from JSON. Gson fills the private fields by reflection
 * through the @SerializedName keys, since the class has no setters or constructor. Equality,
 * hashing and the text form all use the same six fields, so two instances parsed from identical
 * JSON compare equal and hash alike.
 */
package com.app.nebby_user.category.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class categoryFlds {
    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    @SerializedName("tag")
    private String tag;

    @SerializedName("options")
    private List<String> options;

    @SerializedName("value")
    private String value;

    @SerializedName("viewLblDscrptn")
    private String viewLblDscrptn;

    @Override
    public boolean equals(final Object obj) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so keys
        // missing on both sides still match; options is compared element by element in order.
        return this == obj ||
                obj instanceof categoryFlds &&
                Intrinsics.areEqual(this.id, ((categoryFlds) obj).id) &&
                Intrinsics.areEqual(this.label, ((categoryFlds) obj).label) &&
                Intrinsics.areEqual(this.tag, ((categoryFlds) obj).tag) &&
                Intrinsics.areEqual(this.options, ((categoryFlds) obj).options) &&
                Intrinsics.areEqual(this.value, ((categoryFlds) obj).value) &&
                Intrinsics.areEqual(this.viewLblDscrptn, ((categoryFlds) obj).viewLblDscrptn);
    }

    public String getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public List<String> getOptions() {
        return this.options;
    }

    public String getTag() {
        return this.tag;
    }

    public String getViewLblDscrptn() {
        return this.viewLblDscrptn;
    }

    @Override
    public int hashCode() {
        // Each field is folded into a running total multiplied by 31, and a null field adds 0; for
        // example, with id and label both null the result is still 0 after two steps.
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.label != null ? this.label.hashCode() : 0);
        result = result * 31 + (this.tag != null ? this.tag.hashCode() : 0);
        result = result * 31 + (this.options != null ? this.options.hashCode() : 0);
        result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
        return result * 31 + (this.viewLblDscrptn != null ? this.viewLblDscrptn.hashCode() : 0);
    }

    @Override
    public String toString() {

        return "categoryFlds(id=" + this.id +
                ", label=" + this.label +
                ", tag=" + this.tag +
                ", options=" + this.options +
                ", value=" + this.value +
                ", viewLblDscrptn=" + this.viewLblDscrptn + ")";
    }
}

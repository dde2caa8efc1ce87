/*
 * Immutable name and value pair for one HTTP header; NetworkResponse builds its lookup map from
 * lists of these.
 */
package app.network;

import android.text.TextUtils;

import app.support.util.CommonUtils;

public final class Header {

    public final String name;
    public final String value;


    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        if (object == null || Header.class != object.getClass()) {
            return false;
        }
        Header header = (Header) object;
        // TextUtils.equals treats two nulls as equal, so headers with null fields can still
        // compare equal.
        if (!TextUtils.equals(this.name, header.name) || !TextUtils.equals(this.value, header.value)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on both fields, so name and value must be non-null
        // here.
        return this.name.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        // Produces, for example, Header[name=Accept,value=text/html].
        return CommonUtils.appendTwoAndGet(CommonUtils.startBuilder("Header[name=").append(this.name).append(",value="), this.value, "]");
    }
}

/*
 * Gson model for the reasons payload, read from the JSON field rsns. Equality and hash code depend
 * only on that list, and a null list hashes to 0. toString prints the list as data(rsns=[...]).
 */
package app.booking.dialog;

import java.util.List;

import app.support.util.CommonUtils;
import com.google.gson.annotations.SerializedName;

public final class ReasonsResponse {
    @SerializedName("rsns")
    private List<String> reasons;

    public final List<String> getReasons() {
        return this.reasons;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ReasonsResponse) && java.util.Objects.equals(this.reasons, ((ReasonsResponse) obj).reasons);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.reasons;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return CommonUtils.startBuilder("data(rsns=").append(this.reasons).append(")").toString();
    }
}

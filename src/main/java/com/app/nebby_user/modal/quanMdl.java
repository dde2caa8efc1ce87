/*
 * A quantity choice for a category, with unit, type, info text and a list of names. Sorting orders
 * these by catNm, while equality matches by catId.
 */
package com.app.nebby_user.modal;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class quanMdl implements Serializable, Comparable {

    public String catId;
    public String catNm;
    public String info;
    public int quantity;
    public String unit;
    public String type;
    public boolean infoCheck;
    public String dscrbMr;
    public List<String> catNms;
    public String adapterType;

    /**
     * The unchecked cast throws ClassCastException for any argument that is not a quanMdl; the
     * ordering itself comes from Comparators.NAME.
     */
    @Override
    public int compareTo(Object o) {
        quanMdl other = (quanMdl) o;
        return Comparators.NAME.compare(this, other);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof quanMdl)) {
            return false;
        }
        return Objects.equals(((quanMdl) o).catId, this.catId);
    }

    public static class Comparators {
        /**
         * Orders by catNm with String.compareTo, which is case-sensitive, so "Apple" sorts before
         * "apple"; a null catNm on either item throws NullPointerException.
         */
        public static Comparator<quanMdl> NAME = new Comparator<quanMdl>() {
            @Override
            public int compare(quanMdl first, quanMdl second) {
                return first.catNm.compareTo(second.catNm);
            }
        };
    }
}

/*
 * Category id and name pair; equality compares only ctgryId, so names are ignored and two null ids
 * match.
 */
package com.app.nebby_user.modal;

import java.util.Objects;

public class keyMap {

    public String ctgryId;
    public String ctgryNm;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof keyMap)) {
            return false;
        }
        return Objects.equals(((keyMap) o).ctgryId, this.ctgryId);
    }
}

/*
 * A Serializable category option with a key, value and ids. Two options count as equal whenever
 * their ctgryNm values match, both null included.
 */
package com.app.nebby_user.modal;

import java.io.Serializable;
import java.util.Objects;

public class ctgryOption  implements Serializable {

    public String ctgryNm;
    public String value;
    public String key;
    public String ctgryId;
    public String lastLvlId;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ctgryOption)) {
            return false;
        }
        return Objects.equals(((ctgryOption) o).ctgryNm, this.ctgryNm);
    }
}

/*
 * Second-level category id and name with their DataLst.
 */
package com.app.nebby_user.modal;

public class Preview {
    public String ctgryId2ndLvl, ctgryNm2ndLvl;
    public DataLst ctgryListof2ndLvl;
}

/*
 * A package group with quantity, discount, struck-through price, id, group name and the catList
 * items it holds. It is Serializable, and so is catList, so the nested list can serialize with it.
 */
package com.app.nebby_user.modal;

import java.io.Serializable;
import java.util.List;

public class pckgCtgryObj implements Serializable {

    public int pkgQty;
    public int pkgDiscount;
    public double priceOverstrike;
    public String pkgId;
    private String grpNm;
    private List<catList> catList;

    public String getGrpNm() {
        return grpNm;
    }

    public List<catList> getCatList() {
        return catList;
    }

    public void setCatList(List<catList> catList) {
        this.catList = catList;
    }

    public void setGrpNm(String grpNm) {
        this.grpNm = grpNm;
    }
}

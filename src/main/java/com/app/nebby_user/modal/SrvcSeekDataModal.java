/*
 * Holds one section: a list of raw List items, a selection flag read and written through
 * isSelected and setSelected, and a public DataLst.
 */
package com.app.nebby_user.modal;

import java.util.ArrayList;
import java.util.List;

public class SrvcSeekDataModal {

    /**
     * Raw List elements carry no element type, so readers must cast what they pull out.
     */
    private ArrayList<List> allItemInSection;
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean selected;
    public DataLst dataLst;

    public ArrayList<List> getAllItemInSection() {
        return allItemInSection;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAllItemInSection(ArrayList<List> allItemInSection) {
        this.allItemInSection = allItemInSection;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



}

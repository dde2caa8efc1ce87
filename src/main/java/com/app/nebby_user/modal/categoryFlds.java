/*
 * One configurable field of a category, with a label, a tag and a list of options. Getters expose
 * four of its eight fields, and the rest are private and set only by reflection.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class categoryFlds {

    private String type;
    private String lblDscrptn;
    private String id;
    private String viewLblDscrptn;

    private String label;
    private String tag;
    private String catId;
    private List<String> options;

    public String getLabel() {
        return label;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getTag() {
        return tag;
    }

    public String getViewLblDscrptn() {
        return viewLblDscrptn;
    }
}

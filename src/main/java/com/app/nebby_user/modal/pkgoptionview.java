/*
 * Package group name, id and quantity, with nested lists of section items and catList entries.
 */
package com.app.nebby_user.modal;

import java.util.ArrayList;
import java.util.List;

public class pkgoptionview {

    private String grpNm;
    private String pkgId;
    private String pkgQty;
    private ArrayList<List<AllItemInSection>> allItemInSection;
    private ArrayList<List<catList>> catList;


}

/*
 * Wraps the list of GrpList groups, and toString prints that list.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class Home {

    private List<GrpList> grpList;

    @Override
    public String toString() {
        return "ClassPojo [grpList = " + grpList + "]";
    }
}

/*
 * Holds one home container's id, type, subtype, priority and actv flag as public fields.
 */
package com.app.nebby_user.modal;

public class HomeContainerList {

    public String id;
    public int cntrTyp;
    public int priority;
    public boolean actv;
    public int subtyp;

}

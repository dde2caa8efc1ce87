/*
 * Holds a package's category objects, info texts, price text and image URL.
 */
package com.app.nebby_user.modal;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization requires every non-transient field value to be serializable when an instance
 * is written, including each element in pckgCtgryObjs.
 */
public class ChildPckg implements Serializable {
    private List<pckgCtgryObj> pckgCtgryObjs;
    private String info;
    private String packagePrice;
    private boolean infoCheck;
    private String info2;
    public String pckgImgUrl;

}

/*
 * Pairs a package id and group name with a raw list of untyped lists.
 */
package com.app.nebby_user.modal;

import java.util.ArrayList;
import java.util.List;

public class PkgModal {


    public String pkgId, grpNm;

    private ArrayList<List> allItemInSection;

}

/*
 * Gson model of a category: its name, a child-tree flag and an array of child-tree entries, each
 * mapped from its annotated JSON key.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.ChildTree;

import com.google.gson.annotations.SerializedName;

public class ctgry {

@SerializedName("childTree")
private ChildTree[] childTree;

@SerializedName("chldTree")
private boolean chldTree;

@SerializedName("ctgryNm")
private String ctgryNm;


}

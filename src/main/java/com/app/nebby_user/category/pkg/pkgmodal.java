/*
 * Mutable holder of an id, package string and quantity.
 */
package com.app.nebby_user.category.pkg;

public class pkgmodal {

    public String id;
    public String pckg;
    public int pkgQty;
}

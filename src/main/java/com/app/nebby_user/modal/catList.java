/*
 * One item in a package group, with unit price, total price and selection flags; Serializable like
 * the pckgCtgryObj holding it.
 */
package com.app.nebby_user.modal;

import java.io.Serializable;

public class catList implements Serializable {

    public String id;
    public String ctgryNm;
    public String unit;
    public double price;
    public boolean dfltSlctn;
    public boolean select;
    public double totlPrice;
}

/*
 * Gson-mapped price figures for a package, in total and per single unit; each key equals its field
 * name, so renaming a field without its annotation keeps the JSON mapping intact.
 */
package com.app.nebby_user.category.pkg;

import com.google.gson.annotations.SerializedName;

public class pkgResponse {

    @SerializedName("discntPrice")
    public double discntPrice;

    @SerializedName("price")
    public double price;

    @SerializedName("totlPrice")
    public double totlPrice;

    @SerializedName("unit")
    public String unit;

    @SerializedName("discntPrcntg")
    public int discntPrcntg;

    @SerializedName("singleDiscntPrice")
    public double singleDiscntPrice;

    @SerializedName("singlePrice")
    public double singlePrice;

    @SerializedName("singleTotlPrice")
    public double singleTotlPrice;
}

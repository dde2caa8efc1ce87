/*
 * Label, value and key strings. toString prints all three, and any unset one shows as null.
 */
package com.app.nebby_user.modal;

public class Prdct {
    private String label;
    private String value;
    private String key;


    public String toString() {
        return "ClassPojo [label = " + label + ", value = " + value + ", key = " + key + "]";
    }
}

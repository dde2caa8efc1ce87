/*
 * Holds one name in a public field.
 */
package com.app.nebby_user.modal;

public class Child {

    public String child_name;
}

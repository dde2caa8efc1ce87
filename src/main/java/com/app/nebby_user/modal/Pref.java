/*
 * Plain id and name pair with an explicit no-argument constructor.
 */
package com.app.nebby_user.modal;

public class Pref {
    public String id, name;

    public Pref() {

    }
}

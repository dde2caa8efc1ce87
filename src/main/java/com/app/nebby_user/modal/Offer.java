/*
 * Holds a name and an int imageSource, with no accessors for either.
 */
package com.app.nebby_user.modal;

public class Offer {
    private String name;
    private int imageSource;
}

/*
 * Holds a name, url and description, all private with no accessors.
 */
package com.app.nebby_user.modal;

public class SrvcSeekSingleItem {

    private String name;
    private String url;
    private String description;

}

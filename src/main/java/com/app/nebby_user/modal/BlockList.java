/*
 * Holds one area name in a public field.
 */
package com.app.nebby_user.modal;

public class BlockList {
    public String areaNm;
}

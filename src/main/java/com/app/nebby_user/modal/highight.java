/*
 * Pairs one key with the list of strings grouped under it.
 */
package com.app.nebby_user.modal;

import java.util.List;

public class highight {

    public String key;
    public List<String> keylist;
}

/*
 * Holds a public set of id strings, so adding the same id twice keeps one entry.
 */
package com.app.nebby_user.modal;

import java.util.Set;

public class Ids {
    public Set<String> id;
}

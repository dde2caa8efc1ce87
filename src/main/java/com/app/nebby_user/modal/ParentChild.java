/*
 * Wraps a public list of Child entries.
 */
package com.app.nebby_user.modal;

import java.util.ArrayList;

public class ParentChild {

    public ArrayList<Child> child;
}

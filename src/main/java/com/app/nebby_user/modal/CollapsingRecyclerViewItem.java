/*
 * Holds a single image id, which stays 0 because this class has no way to set it.
 */
package com.app.nebby_user.modal;

public class CollapsingRecyclerViewItem {
    private int imageId;

}

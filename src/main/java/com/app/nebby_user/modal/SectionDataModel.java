/*
 * Holds a header title and the list of SingleItemModel items grouped under it.
 */
package com.app.nebby_user.modal;

import java.util.ArrayList;

public class SectionDataModel
{

    private String headerTitle;
    private ArrayList<SingleItemModel> allItemInSection;


}

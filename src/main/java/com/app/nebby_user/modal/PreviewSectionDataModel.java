/*
 * Header title with a list of preview items for that section.
 */
package com.app.nebby_user.modal;

import java.util.ArrayList;

public class PreviewSectionDataModel {

    private String headerTitle;
    private ArrayList<PreviewSingleItemModel> allItemInSection;

}

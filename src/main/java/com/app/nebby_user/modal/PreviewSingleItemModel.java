/*
 * Wraps a single DataLst as one preview item.
 */
package com.app.nebby_user.modal;

public class PreviewSingleItemModel {
    private DataLst dataLst;
}

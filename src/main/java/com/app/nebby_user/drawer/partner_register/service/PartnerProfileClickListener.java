/*
 * Dialog button listener that opens PartnerProfileActivity from activity; activity must be set
 * before the dialog button is clicked.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;

public class PartnerProfileClickListener implements DialogInterface.OnClickListener{

    public CategoryListActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, PartnerProfileActivity.class);
        activity.startActivity(intent);
    }
}

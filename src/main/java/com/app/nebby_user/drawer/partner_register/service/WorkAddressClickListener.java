/*
 * Click handler for the Work entry: sends workAdrsId, the txtWork text and the Work coordinates to
 * setSelectedAddress, then closes the bottom sheet; addServiceActivity must be assigned first.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.view.View;

public class WorkAddressClickListener implements View.OnClickListener {
    public AddServiceActivity addServiceActivity;

    @Override
    public void onClick(View v) {
        addServiceActivity.setSelectedAddress("Work", addServiceActivity.workAdrsId, addServiceActivity.txtWork.getText().toString(), addServiceActivity.latWork, addServiceActivity.lngWork);
        addServiceActivity.adrsBottomSheet.dismiss();
    }
}

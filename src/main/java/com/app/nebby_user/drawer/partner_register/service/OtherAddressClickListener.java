/*
 * Click handler for the Other entry: sends othrAdrsId, the txtOther text and the Other coordinates
 * to setSelectedAddress, then closes the bottom sheet; addServiceActivity must be assigned first.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.view.View;

public class OtherAddressClickListener implements View.OnClickListener {
    public AddServiceActivity addServiceActivity;
    @Override
    public void onClick(View v) {
        addServiceActivity.setSelectedAddress("Other", addServiceActivity.othrAdrsId, addServiceActivity.txtOther.getText().toString(),addServiceActivity.latOthr, addServiceActivity.lngOthr);
        addServiceActivity.adrsBottomSheet.dismiss();
    }
}

/*
 * Click handler for the Home entry: sends the activity's homeAdrsId, txtHome text and Home
 * coordinates to setSelectedAddress, then closes the address bottom sheet; addServiceActivity must
 * be assigned first.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.view.View;

public class HomeAddressClickListener implements View.OnClickListener {
    public AddServiceActivity addServiceActivity;

    @Override
    public void onClick(View v) {
            addServiceActivity.setSelectedAddress("Home", addServiceActivity.homeAdrsId, addServiceActivity.txtHome.getText().toString(), addServiceActivity.latHome, addServiceActivity.lngHome);
            addServiceActivity.adrsBottomSheet.dismiss();
    }
}

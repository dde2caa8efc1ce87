package com.app.nebby_user.drawer.profile.address;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import l.b.a;

public class ManageAddressActivity_ViewBinding implements Unbinder
{
    public ManageAddressActivity_ViewBinding(ManageAddressActivity manageAddressActivity, View view)
    {
        // toolbar is bound as a plain View with no class check, because only the views inside it
        // are used.
        manageAddressActivity.toolbar = a.a(view, R.id.toolbar, "field 'toolbar'");
        manageAddressActivity.recyclerView = a.b(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        manageAddressActivity.addAddress = a.b(view, R.id.btnAddress, "field 'addAddress'", Button.class);
        manageAddressActivity.addAddressNew = a.b(view, R.id.btnAddAddr, "field 'addAddressNew'", Button.class);
        manageAddressActivity.parentLayout = a.b(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        manageAddressActivity.layoutLoading = a.b(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        manageAddressActivity.layoutEmpty = a.b(view, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
        a.b(view, R.id.lbladdress, "field 'adrsLable'", TextView.class);
        // addlyt is the list container that the retry and error paths show and hide.
        manageAddressActivity.addlyt = a.b(view, R.id.addlyt, "field 'addlyt'", RelativeLayout.class);
    }
}

/*
 * ButterKnife.bind in ManageAddressActivity.onCreate finds this class by its _ViewBinding suffix
 * and runs the constructor, filling the activity's @BindView fields from the decor view. Each
 * lookup throws, naming the field, when its id is missing or the view has another type.
 */
package com.app.nebby_user.drawer.profile.address;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class ManageAddressActivity_ViewBinding implements Unbinder
{
    public ManageAddressActivity_ViewBinding(ManageAddressActivity manageAddressActivity, View view)
    {
        // toolbar is fetched without a type check because the field is a plain View; the activity
        // then searches inside it for imgBack and tvHeading.
        manageAddressActivity.toolbar = Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'");
        manageAddressActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        manageAddressActivity.addAddress = Utils.findRequiredViewAsType(view, R.id.btnAddress, "field 'addAddress'", Button.class);
        manageAddressActivity.addAddressNew = Utils.findRequiredViewAsType(view, R.id.btnAddAddr, "field 'addAddressNew'", Button.class);
        manageAddressActivity.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        manageAddressActivity.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        manageAddressActivity.layoutEmpty = Utils.findRequiredViewAsType(view, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
        Utils.findRequiredViewAsType(view, R.id.lbladdress, "field 'adrsLable'", TextView.class);
        manageAddressActivity.addlyt = Utils.findRequiredViewAsType(view, R.id.addlyt, "field 'addlyt'", RelativeLayout.class);
    }

    /**
     * No field is cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}

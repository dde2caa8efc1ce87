/*
 * ButterKnife.bind finds this binder by the name SendNotificationFragment_ViewBinding and calls it
 * with the fragment and its inflated view. The constructor copies four views, looked up by
 * resource id, into the fragment's public fields. findRequiredViewAsType throws, quoting the field
 * name, if a view is missing or of another type. unbind does nothing, so the fields keep their
 * views.
 */
package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.app.nebby_user.customView.CustomRecyclerView;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class SendNotificationFragment_ViewBinding implements Unbinder {

    public SendNotificationFragment_ViewBinding(SendNotificationFragment sendNotificationFragment, View view) {
        sendNotificationFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", CustomRecyclerView.class);
        sendNotificationFragment.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        sendNotificationFragment.emptyLayout = Utils.findRequiredViewAsType(view, R.id.layoutEmpty, "field 'emptyLayout'", LinearLayout.class);
        sendNotificationFragment.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Created by ButterKnife.bind for GroupSubCtgryActivity; fills the toolbar, loading overlay,
 * recycler view and parent layout fields from the decor view, and each lookup throws if its id is
 * absent or the view has another type. unbind clears nothing.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class GroupSubCtgryActivity_ViewBinding implements Unbinder {
    public GroupSubCtgryActivity_ViewBinding(GroupSubCtgryActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }

}

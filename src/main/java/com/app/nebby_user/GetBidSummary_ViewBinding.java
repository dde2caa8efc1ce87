/*
 * Created by ButterKnife.bind for GetBidSummary; assigns the toolbar and recycler view, each
 * lookup throwing if the id is missing or has another type, and unbind releases nothing.
 */
package com.app.nebby_user;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class GetBidSummary_ViewBinding implements Unbinder {
    public GetBidSummary_ViewBinding(GetBidSummary target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}

/*
 * Assigns the fragment's five ButterKnife-bound views from the inflated layout and clears them
 * again on unbind; ButterKnife.bind in onCreateView finds this class by its name.
 */
package com.app.nebby_user.drawer.history;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

/**
 * Binding Implementation of views used in FinderCancelledHistoryFragment
 */
public class FinderCancelledHistoryFragment_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can clear the fields; it is set to null by the first unbind.
     */
    private FinderCancelledHistoryFragment target;

    public FinderCancelledHistoryFragment_ViewBinding(FinderCancelledHistoryFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is not in the
        // layout, so the layout must contain all five ids.
        target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        target.parentLayout=Utils.findRequiredViewAsType(source,R.id.parentLayout,"field 'parentLayout'", RelativeLayout.class);
        target.layoutLoading=Utils.findRequiredViewAsType(source,R.id.layoutLoading,"field 'layoutLoading'", RelativeLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        FinderCancelledHistoryFragment target = this.target;
        // A second unbind returns here, because the target was already cleared.
        if (target == null) return;
        this.target = null;

        target.layoutGuest = null;
        target.recyclerView = null;
        target.parentLayout = null;
        target.layoutLoading = null;
        target.btnSubmit = null;
    }
}

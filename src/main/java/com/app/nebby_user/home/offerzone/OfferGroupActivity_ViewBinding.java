/*
 * Binds OfferGroupActivity's annotated view fields to views looked up by id under a given root,
 * and clears them again on unbind. The constructor fills toolbar, loading layout, recycler and
 * parent layout. imgBack and headerTitle are not bound here; the activity finds them itself in
 * onCreate. After unbind the activity's bound fields are null, so they must not be used after that
 * call.
 */
package com.app.nebby_user.home.offerzone;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class OfferGroupActivity_ViewBinding implements Unbinder {
    private OfferGroupActivity target;

    public OfferGroupActivity_ViewBinding(OfferGroupActivity offerGroup_SubctgryActivity, View view) {
        this.target = offerGroup_SubctgryActivity;
        // Each lookup is required: a view that is missing or of the wrong type fails binding at
        // once instead of leaving the field null.
        offerGroup_SubctgryActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        offerGroup_SubctgryActivity.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        offerGroup_SubctgryActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        offerGroup_SubctgryActivity.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OfferGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call hit the exception above.
        this.target = null;
        target.toolbar = null;
        target.layoutLoading = null;
        target.recyclerView = null;
        target.parentLayout = null;
    }
}

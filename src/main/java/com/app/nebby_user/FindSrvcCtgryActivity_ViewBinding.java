/*
 * ButterKnife.bind creates this class by its name, passing the activity and its decor view; the
 * constructor assigns the four @BindView fields, each lookup throwing if the id is absent or the
 * view has another type.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

import pl.droidsonroids.gif.GifImageView;

public class FindSrvcCtgryActivity_ViewBinding implements Unbinder {
    public FindSrvcCtgryActivity_ViewBinding(FindSrvcCtgryActivity target, View source) {
        target.rcylSavedList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'rcylSavedList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", GifImageView.class);
        target.srvcSearch = Utils.findRequiredViewAsType(source, com.razorpay.R.id.search_badge, "field 'srvcSearch'", AutoCompleteTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This lookup still requires coordinatorlayout to exist as a RelativeLayout.
        RelativeLayout layout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorLayout'", RelativeLayout.class);
    }

    /**
     * Nothing is released here; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

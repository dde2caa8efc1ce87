/*
 * Binding helper in ButterKnife's style that, given the activity and its root view, looks up each
 * view by id and assigns it to the matching public field. unbind reverses this by setting those
 * fields to null, and it can run only once.
 */
package com.app.nebby_user.category.pkg;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class CustomPackageFragment_ViewBinding implements Unbinder {

    private CustomPackageFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted field name
     * appears in that error.
     */
    public CustomPackageFragment_ViewBinding(CustomPackageFragment target, View source) {
        this.target = target;

        target.pckgAmnt =
                Utils.findRequiredViewAsType(source, R.id.amntQty, "field 'pckgAmnt'", TextView.class);
        target.toolbar =
                Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        target.btnDone =
                Utils.findRequiredViewAsType(source, R.id.btnPreview, "field 'btnDone'", Button.class);
        target.progressBar=
               Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.layoutPkgDiscount=Utils.findRequiredViewAsType(source, R.id.lytpkgdiscount, "field 'layoutPkgDiscount'", RelativeLayout.class);
        target.txtpkgDiscount=Utils.findRequiredViewAsType(source, R.id.txtDist, "field 'txtpkgDiscount'", TextView.class);
        target.priceOverstrike=Utils.findRequiredViewAsType(source, R.id.txtfinalAmnt, "field 'priceOverstrike'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomPackageFragment target = this.target;
        // A second unbind finds target already null and throws, so cleanup cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pckgAmnt = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.btnDone = null;
        target.progressBar=null;
        target.layoutPkgDiscount= null;
       target.txtpkgDiscount=null;
        target.priceOverstrike=null;
    }
}

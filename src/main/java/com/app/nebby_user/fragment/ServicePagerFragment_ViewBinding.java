/*
 * Copies the three image views into ServicePagerFragment's fields by resource id and throws if one
 * is missing. The ids and fields do not line up in order: view2 is addService, view1 is
 * findService and view3 is getQuotes. unbind does nothing.
 */
package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class ServicePagerFragment_ViewBinding implements Unbinder {

    public ServicePagerFragment_ViewBinding(ServicePagerFragment servicePagerFragment, View view) {
        servicePagerFragment.addService = Utils.findRequiredViewAsType(view, R.id.view2, "field 'addService'", ImageView.class);
        servicePagerFragment.findService = Utils.findRequiredViewAsType(view, R.id.view1, "field 'findService'", ImageView.class);
        servicePagerFragment.getQuotes = Utils.findRequiredViewAsType(view, R.id.view3, "field 'getQuotes'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

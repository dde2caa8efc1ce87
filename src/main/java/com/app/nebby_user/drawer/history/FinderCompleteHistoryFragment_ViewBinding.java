/*
 * Binds the fragment's four @BindView fields to views in the inflated layout, and clears them
 * again on unbind. ButterKnife.bind in the fragment's onCreateView leads here.
 */
package com.app.nebby_user.drawer.history;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class FinderCompleteHistoryFragment_ViewBinding implements Unbinder {
  private FinderCompleteHistoryFragment target;

  public FinderCompleteHistoryFragment_ViewBinding(FinderCompleteHistoryFragment target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field text goes into that error message.
    target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FinderCompleteHistoryFragment target = this.target;
    // A second unbind does nothing, because the target reference is cleared before the fields.
    if (target == null) return;
    this.target = null;
    target.layoutGuest = null;
    target.recyclerView = null;
    target.parentLayout = null;
    target.layoutLoading = null;
  }
}

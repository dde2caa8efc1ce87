/*
 * Binds FeedsActivity's empty-state text and list from the root view, throwing if either id is
 * missing or has another type.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class FeedsActivity_ViewBinding implements Unbinder {


  public FeedsActivity_ViewBinding(FeedsActivity activity, View view) {
    // The toolbar is only checked to exist; its result is not stored.
    Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'");
    activity.emptyText = Utils.findRequiredViewAsType(view, R.id.empty, "field 'emptyText'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}

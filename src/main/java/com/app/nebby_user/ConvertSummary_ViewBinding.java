/*
 * Binds ConvertSummary's four annotated view fields from the given root view, each looked up by id
 * and checked for type.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class ConvertSummary_ViewBinding implements Unbinder {




  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, so layout
   * changes must keep these ids.
   */
  public ConvertSummary_ViewBinding(ConvertSummary activity, View view) {

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    activity.submit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'submit'", Button.class);
    activity.bidPriceTotal = Utils.findRequiredViewAsType(view, R.id.bidPrice, "field 'bidPriceTotal'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

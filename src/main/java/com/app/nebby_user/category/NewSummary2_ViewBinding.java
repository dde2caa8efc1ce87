/*
 * Wires views from an inflated layout into fields of the NewSummary2 target, so the target can use
 * them once this constructor returns.
 */
package com.app.nebby_user.category;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class NewSummary2_ViewBinding implements Unbinder {

  /**
   * Each Butterknife lookup throws an IllegalStateException if source lacks the id or the view is
   * of another class, so the layout must hold all of these views; the quoted text only names the
   * field in that error message.
   */
  public NewSummary2_ViewBinding(NewSummary2 target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    RecyclerView rcyPkg = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_pkg, "field 'rcyPkg'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.bidPrice = Utils.findRequiredViewAsType(source, R.id.bidPrice, "field 'bidPrice'", TextView.class);
    target.lytPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'lytPrice'", LinearLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }

}

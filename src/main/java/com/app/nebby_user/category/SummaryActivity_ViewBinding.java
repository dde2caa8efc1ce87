/*
 * Copies five views from the given source into SummaryActivity's @BindView fields, which
 * ButterKnife.bind(this) relies on. Each lookup fails with an error naming the field if the id is
 * absent or has another type.
 */
package com.app.nebby_user.category;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class SummaryActivity_ViewBinding implements Unbinder {
  public SummaryActivity_ViewBinding(SummaryActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.bidPrice = Utils.findRequiredViewAsType(source, R.id.bidPrice, "field 'bidPrice'", TextView.class);
    target.lytPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'lytPrice'", LinearLayout.class);
  }

  /**
   * Does nothing, so the activity's view fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}

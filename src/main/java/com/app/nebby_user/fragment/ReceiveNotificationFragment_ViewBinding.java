package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.app.nebby_user.customView.CustomRecyclerView;
import com.oceana.bm.R;

import l.b.a;

public class ReceiveNotificationFragment_ViewBinding implements Unbinder {
  public ReceiveNotificationFragment_ViewBinding(ReceiveNotificationFragment target, View source) {
    target.recyclerView = a.b(source, R.id.recycler_view_list, "field 'recyclerView'", CustomRecyclerView.class);
    target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

}

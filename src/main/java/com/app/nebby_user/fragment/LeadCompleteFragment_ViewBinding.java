package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.oceana.bm.R;

import l.b.a;

public class LeadCompleteFragment_ViewBinding implements Unbinder {
  public LeadCompleteFragment_ViewBinding(LeadCompleteFragment target, View source) {
    target.layoutGuest = a.b(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = a.b(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = a.b(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.login = a.b(source, R.id.btnSubmit, "field 'login'", Button.class);
  }
}

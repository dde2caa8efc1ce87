package com.app.nebby_user.drawer.history;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import l.b.a;

public class FinderExpiredHistoryFragment_ViewBinding implements Unbinder {
  public FinderExpiredHistoryFragment_ViewBinding(FinderExpiredHistoryFragment target, View source) {
    target.layoutGuest = a.b(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.recyclerView = a.b(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.guestLogin = a.b(source, R.id.btnSubmit, "field 'guestLogin'", Button.class);
  }
}

package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import l.b.a;

public class SavedServiceFragment_ViewBinding implements Unbinder {
  public SavedServiceFragment_ViewBinding(SavedServiceFragment target, View source) {
    target.recyclerView = a.b(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutGuest = a.b(source, R.id.layoutGuest, "field 'layoutGuest'", RelativeLayout.class);
    target.btnSubmit = a.b(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.layoutEmpty = a.b(source, R.id.layoutEmpty, "field 'layoutEmpty'", RelativeLayout.class);
    target.errorMsg = a.b(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
  }

}

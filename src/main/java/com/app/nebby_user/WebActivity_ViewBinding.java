/*
 * Fills eight view fields of a WebActivity from its inflated layout in one constructor, using
 * required, typed lookups; unbind does nothing, so the fields keep their views afterwards.
 */
package com.app.nebby_user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is required, so ButterKnife throws if an id is missing or its view is of another
   * type, and binding stops at that field.
   */
  public WebActivity_ViewBinding(WebActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // headerTitle is bound to the view with id lbladdsrvc, not to an id matching the field name.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.lbladdsrvc, "field 'headerTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.tvMobNo1 = Utils.findRequiredViewAsType(source, R.id.tvMobNo1, "field 'tvMobNo1'", TextView.class);
    target.tvMobNo2 = Utils.findRequiredViewAsType(source, R.id.tvMobNo2, "field 'tvMobNo2'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

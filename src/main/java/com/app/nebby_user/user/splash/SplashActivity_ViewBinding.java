/*
 * Wires SplashActivity's views by id: each findRequiredViewAsType call throws if the view is
 * missing or has the wrong type, including the progress bar lookup, whose result stays local.
 * unbind releases nothing, so the fields keep their views.
 */
package com.app.nebby_user.user.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

import java.util.Objects;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    ProgressBar div = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

    Objects.<SplashActivity>requireNonNull(target).parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    SplashActivity target1 = target;
    target1.imvLogo = Utils.findRequiredViewAsType(source, R.id.imvLogo, "field 'imvLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

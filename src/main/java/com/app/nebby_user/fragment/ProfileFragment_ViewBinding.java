/*
 * Binds the profile and address layouts and the back image of a ProfileFragment from a source
 * view; unbind clears those three fields again.
 */
package com.app.nebby_user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layoutProfile, "field 'layoutProfile'", RelativeLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddrs, "field 'layoutAddress'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // The target is dropped on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProfile = null;
    target.layoutAddress = null;
    target.imgBack = null;
  }
}

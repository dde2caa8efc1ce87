/*
 * Assigns ten views from SplashVideoActivity's layout to its fields. Each is looked up by id and
 * checked for type, so a missing or mistyped view throws during construction. Several ids differ
 * from their field names: alrdyLogin fills alreadyLogin, txtTerms fills terms, btnSingup fills
 * btnSignUp, txtSkip fills skip and videoView fills mVideoView. Renaming an id in the layout must
 * be mirrored here. unbind does nothing, so the fields keep their views afterwards.
 */
package com.app.nebby_user.user.splashvideo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.nebby_user.customView.ScalableVideoView;
import com.oceana.bm.R;

public class SplashVideoActivity_ViewBinding implements Unbinder {
  public SplashVideoActivity_ViewBinding(SplashVideoActivity res, View view) {
    res.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    res.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    res.btnGoogle = Utils.findRequiredViewAsType(view, R.id.btnGoogle, "field 'btnGoogle'", Button.class);
    res.btnFacebook = Utils.findRequiredViewAsType(view, R.id.btnFacebook, "field 'btnFacebook'", Button.class);
    res.mVideoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'mVideoView'", ScalableVideoView.class);
    res.layoutSocial = Utils.findRequiredViewAsType(view, R.id.layoutSocial, "field 'layoutSocial'", RelativeLayout.class);
    res.alreadyLogin = Utils.findRequiredViewAsType(view, R.id.alrdyLogin, "field 'alreadyLogin'", TextView.class);
    res.terms = Utils.findRequiredViewAsType(view, R.id.txtTerms, "field 'terms'", TextView.class);
    res.btnSignUp = Utils.findRequiredViewAsType(view, R.id.btnSingup, "field 'btnSignUp'", Button.class);
    res.skip = Utils.findRequiredViewAsType(view, R.id.txtSkip, "field 'skip'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

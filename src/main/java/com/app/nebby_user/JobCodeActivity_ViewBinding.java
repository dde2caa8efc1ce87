/*
 * Assigns JobCodeActivity's public view fields from the inflated layout by resource id, in the
 * form ButterKnife uses for its binding classes. The constructor does all the work. Each
 * findRequiredViewAsType call throws if the id is missing or the view has the wrong type, and the
 * quoted field name appears in the error. unbind does nothing, so the fields keep their view
 * references after unbinding.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.nebby_user.otpview.OtpView;
import com.oceana.bm.R;

import butterknife.internal.Utils;

import mabbas007.tagsedittext.TagsEditText;

public class JobCodeActivity_ViewBinding implements Unbinder {
  /**
   * The source is the view passed to ButterKnife.bind; the activity passes its window's decor
   * view, so ids anywhere in the layout resolve.
   */
  public JobCodeActivity_ViewBinding(JobCodeActivity target, View source) {
    super();
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.txtResend, "field 'resendOtp'", TextView.class);
    target.tagsEditText = Utils.findRequiredViewAsType(source, R.id.tagsEditTextst, "field 'tagsEditText'", TagsEditText.class);
    target.finalAmont = Utils.findRequiredViewAsType(source, R.id.txtfinalAmnt, "field 'finalAmont'", EditText.class);

    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.addMoreSrvc = Utils.findRequiredViewAsType(source, R.id.txtAddmoreSrvc, "field 'addMoreSrvc'", TextView.class);
    target.tagMore = Utils.findRequiredViewAsType(source, R.id.tagMore, "field 'tagMore'", TagsEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnPublish, "field 'btnSubmit'", Button.class);
    target.progressBarTag = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBarTag'", ProgressBar.class);
    ProgressBar progressBarOtp = Utils.findRequiredViewAsType(source, R.id.resnd_progress_bar, "field 'progressBarOtp'", ProgressBar.class);
    target.otpNo = Utils.findRequiredViewAsType(source, R.id.txtotp, "field 'otpNo'", TextView.class);
  }
  /**
   * Leaves every bound field set; nothing is cleared.
   */
  @Override
  public void unbind() {
  }
}

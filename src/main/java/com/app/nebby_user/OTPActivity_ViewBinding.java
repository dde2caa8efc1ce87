/*
 * Assigns the OTP screen's views to OTPActivity's public fields. Each lookup finds a view by id
 * under source, checks its type, and fails with the quoted field name when the view is absent.
 * unbind leaves every field set.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.nebby_user.otpview.OtpView;
import com.oceana.bm.R;

import pl.droidsonroids.gif.GifImageView;

public class OTPActivity_ViewBinding implements Unbinder {
  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.cntdwnTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'cntdwnTimer'", TextView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.txtResendOTP, "field 'resendOtp'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", GifImageView.class);
    target.mobileNO = Utils.findRequiredViewAsType(source, R.id.txtotpMob, "field 'mobileNO'", TextView.class);
    // This lookup is untyped; OTPActivity later searches inside it for the back button and the
    // heading.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind() {
  }
}

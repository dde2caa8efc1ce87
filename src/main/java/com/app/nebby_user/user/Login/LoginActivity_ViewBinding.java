/*
 * Looks up each view that LoginActivity needs by id in the given source view and assigns it to the
 * activity's fields. unbind has an empty body.
 */
package com.app.nebby_user.user.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: Utils.findRequiredViewAsType fails if the id is missing from source
   * or the view has a different type, so the layout must contain each of these ids.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.btnSignup, "field 'signUp'", TextView.class);
    target.loginOTP = Utils.findRequiredViewAsType(source, R.id.btnSignupOtp, "field 'loginOTP'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'login'", Button.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'phoneNo'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'password'", EditText.class);
    // inpPhone, inpPwd and cntryCode only have to exist with the right type. They are held in
    // locals and never assigned to the activity.
    TextInputLayout inpPhone = Utils.findRequiredViewAsType(source, R.id.inpPhone, "field 'inpPhone'", TextInputLayout.class);

    TextInputLayout inpPwd = Utils.findRequiredViewAsType(source, R.id.inpPwd, "field 'inpPwd'", TextInputLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    TextView cntryCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'cntryCode'", TextView.class);
    target.forgotPwd = Utils.findRequiredViewAsType(source, R.id.txtfrgtpwd, "field 'forgotPwd'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayout1, "field 'linearLayout'", RelativeLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.txtSkip, "field 'skip'", TextView.class);

  }

  @Override
  public void unbind() {

  }
}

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

import l.b.a;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.signUp = a.b(source, R.id.btnSignup, "field 'signUp'", TextView.class);
    target.loginOTP = a.b(source, R.id.btnSignupOtp, "field 'loginOTP'", TextView.class);
    target.login = a.b(source, R.id.btnLogin, "field 'login'", Button.class);
    target.phoneNo = a.b(source, R.id.edtPhoneNo, "field 'phoneNo'", EditText.class);
    target.password = a.b(source, R.id.edtPassword, "field 'password'", EditText.class);
    TextInputLayout inpPhone = a.b(source, R.id.inpPhone, "field 'inpPhone'", TextInputLayout.class);

    TextInputLayout inpPwd = a.b(source, R.id.inpPwd, "field 'inpPwd'", TextInputLayout.class);
    target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    TextView cntryCode = a.b(source, R.id.txtCode, "field 'cntryCode'", TextView.class);
    target.forgotPwd = a.b(source, R.id.txtfrgtpwd, "field 'forgotPwd'", TextView.class);
    target.linearLayout = a.b(source, R.id.LinearLayout1, "field 'linearLayout'", RelativeLayout.class);
    target.skip = a.b(source, R.id.txtSkip, "field 'skip'", TextView.class);

  }
}

/*
 * A ButterKnife view-binding class for SignupActivity. Its constructor assigns the activity's
 * bound fields from the given root view, failing with an exception that names the field when a
 * required view id is missing. unbind does nothing, so the fields keep their views after
 * unbinding.
 */
package com.app.nebby_user.user.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class SignupActivity_ViewBinding implements Unbinder {
  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ScrollView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.edtFrstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.edtLstName, "field 'lastName'", EditText.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'phoneNo'", EditText.class);
    target.joinNow = Utils.findRequiredViewAsType(source, R.id.btnJoin, "field 'joinNow'", Button.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.txtSkip, "field 'skip'", TextView.class);
    // The view is required, so a layout without this id fails the bind even though the result is
    // only held in a local variable.
    RelativeLayout layout = Utils.findRequiredViewAsType(source, R.id.LinearLayout1, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills each @BindView field of PersonalDetailActivity from the given root view. ButterKnife.bind
 * finds this class by its name and calls the constructor during the activity's onCreate. Every
 * field is looked up as required, so the layout must contain each ID, holding a view of the
 * matching type.
 */
package com.app.nebby_user.drawer.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
    public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target, View source) {
        // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view
        // has a different type; the quoted text only names the field in that error message.
        target.fullName = Utils.findRequiredViewAsType(source, R.id.edtFrstName, "field 'fullName'", EditText.class);
        target.rbtMale = Utils.findRequiredViewAsType(source, R.id.rbtMale, "field 'rbtMale'", RadioButton.class);
        target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbtFemale, "field 'rbtFemale'", RadioButton.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'email'", EditText.class);
        target.upi = Utils.findRequiredViewAsType(source, R.id.edtUpi, "field 'upi'", EditText.class);
        target.imgDateBirth = Utils.findRequiredViewAsType(source, R.id.imgDob, "field 'imgDateBirth'", TextView.class);
        target.contactNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'contactNo'", EditText.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'submit'", Button.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
        target.cstNameText = Utils.findRequiredViewAsType(source, R.id.cstNameText, "field 'cstNameText'", TextView.class);
        target.validUpi = Utils.findRequiredViewAsType(source, R.id.validUpi, "field 'validUpi'", ImageView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.lytemail, "field 'layoutEmail'", RelativeLayout.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.lytPhone, "field 'layoutPhone'", RelativeLayout.class);
        target.upilyt = Utils.findRequiredViewAsType(source, R.id.upilyt, "field 'upilyt'", RelativeLayout.class);
    }

    /**
     * Releases nothing: the target's fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Binds PartnerProfileActivity's view fields with ButterKnife. The constructor looks up each view
 * by id in the source view and casts it to the field's type. It assigns each result directly to
 * the activity's field, so the layout must already be inflated into source.
 */
package com.app.nebby_user.drawer.partner_register.partnet_detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oceana.bm.R;

import butterknife.internal.Utils;

public class PartnerProfileActivity_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view has the wrong
   * type. Its error message uses the quoted field text, so each string must name the field it
   * fills.
   */
  public PartnerProfileActivity_ViewBinding(PartnerProfileActivity target, View source) {
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.spnIdProof = Utils.findRequiredViewAsType(source, R.id.spinnerIdProof, "field 'spnIdProof'", AppCompatSpinner.class);
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.edtIdNo, "field 'edtIdNumber'", EditText.class);
    target.txtIdno = Utils.findRequiredViewAsType(source, R.id.txtIdno, "field 'txtIdno'", TextView.class);
    target.layoutFront = Utils.findRequiredViewAsType(source, R.id.layoutStore1, "field 'layoutFront'", RelativeLayout.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layoutStore2, "field 'layoutBack'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'submit'", Button.class);
    target.frontImage = Utils.findRequiredViewAsType(source, R.id.imgIdFront, "field 'frontImage'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.imgIdBack, "field 'backImage'", ImageView.class);
    target.titleFrontImg = Utils.findRequiredViewAsType(source, R.id.textaddimage2, "field 'titleFrontImg'", TextView.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.txtback, "field 'titleBackImg'", TextView.class);
    target.txtReviewMsg = Utils.findRequiredViewAsType(source, R.id.review, "field 'txtReviewMsg'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.cmnt, "field 'comment'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rbtGrp, "field 'radioGroup'", RadioGroup.class);
    target.maleOption = Utils.findRequiredViewAsType(source, R.id.rbtMale, "field 'maleOption'", RadioButton.class);
    target.femaleOption = Utils.findRequiredViewAsType(source, R.id.rbtFemale, "field 'femaleOption'", RadioButton.class);
    // lableCity is bound to the view with id tvBankdetails, and lableCatgry to tvCooseCat2.
    target.lableCity = Utils.findRequiredViewAsType(source, R.id.tvBankdetails, "field 'lableCity'", TextView.class);
    target.lableCatgry = Utils.findRequiredViewAsType(source, R.id.tvCooseCat2, "field 'lableCatgry'", TextView.class);
    target.inputNmae = Utils.findRequiredViewAsType(source, R.id.etProviderName, "field 'inputNmae'", TextInputEditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInput, "field 'inputLayoutName'", TextInputLayout.class);
    // tvPrsnStatus is filled from the view with id tvGSTStatus.
    target.tvPrsnStatus = Utils.findRequiredViewAsType(source, R.id.tvGSTStatus, "field 'tvPrsnStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
  }

  /**
   * The empty body leaves every view assigned above still set on the target.
   */
  @Override
  public void unbind() {

  }
}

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

import l.b.a;

/**
 * Binds each view id in the source view to a named field of PartnerProfileActivity with the given
 * type. The target's fields must exist with these names and compatible types.
 */
public class PartnerProfileActivity_ViewBinding implements Unbinder {
  public PartnerProfileActivity_ViewBinding(PartnerProfileActivity target, View source) {
    target.layoutLoading = a.b(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.spnIdProof = a.b(source, R.id.spinnerIdProof, "field 'spnIdProof'", AppCompatSpinner.class);
    target.edtIdNumber = a.b(source, R.id.edtIdNo, "field 'edtIdNumber'", EditText.class);
    target.txtIdno = a.b(source, R.id.txtIdno, "field 'txtIdno'", TextView.class);
    target.layoutFront = a.b(source, R.id.layoutStore1, "field 'layoutFront'", RelativeLayout.class);
    target.layoutBack = a.b(source, R.id.layoutStore2, "field 'layoutBack'", RelativeLayout.class);
    target.parentLayout = a.b(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.submit = a.b(source, R.id.btnSubmit, "field 'submit'", Button.class);
    target.frontImage = a.b(source, R.id.imgIdFront, "field 'frontImage'", ImageView.class);
    target.backImage = a.b(source, R.id.imgIdBack, "field 'backImage'", ImageView.class);
    target.titleFrontImg = a.b(source, R.id.textaddimage2, "field 'titleFrontImg'", TextView.class);
    target.titleBackImg = a.b(source, R.id.txtback, "field 'titleBackImg'", TextView.class);
    target.txtReviewMsg = a.b(source, R.id.review, "field 'txtReviewMsg'", TextView.class);
    target.comment = a.b(source, R.id.cmnt, "field 'comment'", TextView.class);
    target.radioGroup = a.b(source, R.id.rbtGrp, "field 'radioGroup'", RadioGroup.class);
    target.maleOption = a.b(source, R.id.rbtMale, "field 'maleOption'", RadioButton.class);
    target.femaleOption = a.b(source, R.id.rbtFemale, "field 'femaleOption'", RadioButton.class);
    // Several ids do not match their field names (tvBankdetails → lableCity, textaddimage2 →
    // titleFrontImg, tvGSTStatus → tvPrsnStatus). Change the layout id and this line together.
    target.lableCity = a.b(source, R.id.tvBankdetails, "field 'lableCity'", TextView.class);
    target.lableCatgry = a.b(source, R.id.tvCooseCat2, "field 'lableCatgry'", TextView.class);
    target.inputNmae = a.b(source, R.id.etProviderName, "field 'inputNmae'", TextInputEditText.class);
    target.inputLayoutName = a.b(source, R.id.textInput, "field 'inputLayoutName'", TextInputLayout.class);
    target.tvPrsnStatus = a.b(source, R.id.tvGSTStatus, "field 'tvPrsnStatus'", TextView.class);
    target.tvReason = a.b(source, R.id.tvReason, "field 'tvReason'", TextView.class);
  }

  /**
   * Left empty, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {

  }
}

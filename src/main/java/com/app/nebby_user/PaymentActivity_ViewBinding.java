/*
 * Connects the payment screen's layout to PaymentActivity's fields. Each id is looked up under
 * source and cast to the expected widget type, failing with the named field when a view is
 * missing. unbind does nothing, so the fields stay bound for the activity's life.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.chkBmCredit = Utils.findRequiredViewAsType(source, R.id.chkBm, "field 'chkBmCredit'", CheckBox.class);
    target.bmCreditAmount = Utils.findRequiredViewAsType(source, R.id.bmCrdt, "field 'bmCreditAmount'", TextView.class);
    // The pending-amount radio button is looked up, so the layout must contain it. It is kept only
    // in a local variable and is not stored on the target.
    RadioButton pndingAmont = Utils.findRequiredViewAsType(source, R.id.rbtPndingamnt, "field 'pndingAmont'", RadioButton.class);
    target.payPendingAmount = Utils.findRequiredViewAsType(source, R.id.pndingAmont, "field 'payPendingAmount'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

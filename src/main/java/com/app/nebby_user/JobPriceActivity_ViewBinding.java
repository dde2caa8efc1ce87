/*
 * Assigns each bound view field of JobPriceActivity by looking up its id in the given source view,
 * following the same id-to-field mapping that the @BindView annotations declare.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class JobPriceActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup goes through ButterKnife's required-view helpers, which throw when the id is
   * absent or the view has another type, so the layout must contain all of these views.
   */
  public JobPriceActivity_ViewBinding(JobPriceActivity target, View source) {
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.btnInspection = Utils.findRequiredViewAsType(source, R.id.txtInsection, "field 'btnInspection'", Button.class);
    target.infoInspection = Utils.findRequiredViewAsType(source, R.id.imgInfoInspection, "field 'infoInspection'", ImageView.class);
    target.infoBidNow = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'infoBidNow'", ImageView.class);
    // The bid-now layout is looked up only so that its presence is required; it is kept in a local
    // and assigned to no field.
    LinearLayout layoutBidNow = Utils.findRequiredViewAsType(source, R.id.lytBidNow, "field 'layoutBidNow'", LinearLayout.class);
    target.edtFixCharges = Utils.findRequiredViewAsType(source, R.id.edtFixPrc, "field 'edtFixCharges'", EditText.class);
    target.btnBidNow = Utils.findRequiredViewAsType(source, R.id.txtBidNow, "field 'btnBidNow'", Button.class);
    target.labelOr = Utils.findRequiredViewAsType(source, R.id.lblor, "field 'labelOr'", TextView.class);
    target.edtVstChrge = Utils.findRequiredViewAsType(source, R.id.edtvstchrge, "field 'edtVstChrge'", EditText.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    target.layoutTranslate = Utils.findRequiredViewAsType(source, R.id.lytTrnslate, "field 'layoutTranslate'", FrameLayout.class);
    // lblPrc and lblPrice are bound to the ids lblprc and lblPrc, which differ only in case.
    target.lblPrc = Utils.findRequiredViewAsType(source, R.id.lblprc, "field 'lblPrc'", TextView.class);
    target.lblVstPrc = Utils.findRequiredViewAsType(source, R.id.lblpp, "field 'lblVstPrc'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // text2 resolves its id through the Razorpay library's R class rather than the app's.
    target.text2 = Utils.findRequiredViewAsType(source, com.razorpay.R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // text4 is bound to the id lblvstPrc, which is separate from lblVstPrc on lblpp.
    target.text4 = Utils.findRequiredViewAsType(source, R.id.lblvstPrc, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.txtTrnslate, "field 'text5'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrc, "field 'lblPrice'", TextView.class);
    target.lblPrice1 = Utils.findRequiredViewAsType(source, R.id.lblPrc1, "field 'lblPrice1'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.rytPrc, "field 'top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * ButterKnife.bind in PromoCodeActivity's onCreate builds this class, which fills the five
 * annotated view fields by looking each id up under the given root. Each lookup fails if the view
 * is missing or has another type. unbind is empty, so the fields keep their views.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

import pl.droidsonroids.gif.GifImageView;

public class PromoCodeActivity_ViewBinding implements Unbinder {
  public PromoCodeActivity_ViewBinding(PromoCodeActivity target, View source) {
    target.edtPromocode = Utils.findRequiredViewAsType(source, R.id.edtPromocode, "field 'edtPromocode'", EditText.class);
    target.applyPromo = Utils.findRequiredViewAsType(source, R.id.apply, "field 'applyPromo'", TextView.class);
    target.rcyPromo = Utils.findRequiredViewAsType(source, R.id.rViewCoupans, "field 'rcyPromo'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", GifImageView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * ButterKnife.bind in ProviderProfileActivity's onCreate builds this class, which fills the
 * activity's annotated view fields. Each is found by id under the given root with
 * Utils.findRequiredViewAsType, which fails if the view is missing or has another type. imgBack is
 * bound here from the whole window; onCreate then reassigns it to the toolbar's view with the same
 * id.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class ProviderProfileActivity_ViewBinding implements Unbinder {
  public ProviderProfileActivity_ViewBinding(ProviderProfileActivity target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.providerImage = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'providerImage'", ImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'providerName'", TextView.class);
    target.providerRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'providerRating'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
    // These two results are not stored, so the lookups only require that the layout holds these
    // ids as TextViews; otherwise binding fails.
    Utils.findRequiredViewAsType(source, R.id.txtGovtIdVrfd, "field 'txtGovtIdVrfd'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.txtphoneVrfd, "field 'txtphoneVrfd'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'userDesc'", TextView.class);
    target.userDescLable = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'userDescLable'", TextView.class);
    target.txtPoliceVrfd = Utils.findRequiredViewAsType(source, R.id.txtPoliceVrfd, "field 'txtPoliceVrfd'", TextView.class);
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layoutRatings, "field 'layoutRating'", RelativeLayout.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.txtExp, "field 'experience'", TextView.class);
  }

  /**
   * Does nothing, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Assigns ServiceFeedbackActivity's twelve @BindView fields from the inflated root, looking each
 * up by id and checking it against its widget type; ButterKnife.bind in the activity finds this
 * class by name. progressBar is not among these fields, so the activity looks it up by id itself.
 * A missing or mistyped view throws during binding, and unbind is empty, so the fields stay set.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Must run after setContentView so that source holds the layout. The assignments stop at the
   * first failing lookup.
   */
  public ServiceFeedbackActivity_ViewBinding(ServiceFeedbackActivity target, View source) {
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", CircleImageView.class);
    target.bidPrsnName = Utils.findRequiredViewAsType(source, R.id.bidPrsNm, "field 'bidPrsnName'", TextView.class);
    target.bidPrsnRating = Utils.findRequiredViewAsType(source, R.id.bidPrsnRating, "field 'bidPrsnRating'", TextView.class);
    target.rating1 = Utils.findRequiredViewAsType(source, R.id.imgRating1, "field 'rating1'", ImageView.class);
    target.rating2 = Utils.findRequiredViewAsType(source, R.id.imgRating2, "field 'rating2'", ImageView.class);
    target.rating3 = Utils.findRequiredViewAsType(source, R.id.imgRating3, "field 'rating3'", ImageView.class);
    target.rating4 = Utils.findRequiredViewAsType(source, R.id.imgRating4, "field 'rating4'", ImageView.class);
    target.rating5 = Utils.findRequiredViewAsType(source, R.id.imgRating5, "field 'rating5'", ImageView.class);
    // The submit button and comment box use the ids btnPublish and edtsvcdesc, the same ids as the
    // relist bindings, but here they resolve within this activity's layout.
    target.submit = Utils.findRequiredViewAsType(source, R.id.btnPublish, "field 'submit'", Button.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtsvcdesc, "field 'edtComment'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
  }

  /**
   * Clears nothing, so the activity keeps its view references.
   */
  @Override
  public void unbind() {
  }
}

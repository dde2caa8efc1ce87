/*
 * Finds the views of JobDetailActivity's layout by id and stores them in the activity's public
 * fields; ButterKnife.bind picks this class by its name. Each lookup is a required one, so binding
 * fails at once if the layout lacks any of these ids, including the five views that are looked up
 * only into local variables and never stored. unbind does nothing, so the fields keep their views
 * after unbinding.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class JobDetailActivity_ViewBinding implements Unbinder {
    /**
     * The view passed in is the activity's decor view, so ids anywhere in the content layout,
     * including the toolbar, can be found from it.
     */
    public JobDetailActivity_ViewBinding(JobDetailActivity jobDetailActivity, View view) {
        jobDetailActivity.prsnImg = Utils.findRequiredViewAsType(view, R.id.imgLogo, "field 'prsnImg'", ImageView.class);
        // This result is kept only in a local variable; the lookup serves only to require that the
        // id exists in the layout.
        TextView prnsProfile = Utils.findRequiredViewAsType(view, R.id.tvViewProfile, "field 'prnsProfile'", TextView.class);
        jobDetailActivity.lytPrnsProfile = Utils.findRequiredViewAsType(view, R.id.lytPrfile, "field 'lytPrnsProfile'", LinearLayout.class);
        jobDetailActivity.prnsName = Utils.findRequiredViewAsType(view, R.id.bidPrsNm, "field 'prnsName'", TextView.class);
        jobDetailActivity.prnsRating = Utils.findRequiredViewAsType(view, R.id.imgRating1, "field 'prnsRating'", AppCompatRatingBar.class);
        TextView prnsAdrsLable = Utils.findRequiredViewAsType(view, R.id.lblAdrss, "field 'prnsAdrsLable'", TextView.class);
        jobDetailActivity.prnsAdrsText = Utils.findRequiredViewAsType(view, R.id.lblSrvcAddrs, "field 'prnsAdrsText'", TextView.class);
        TextView prnsLocationLabel = Utils.findRequiredViewAsType(view, R.id.lblLocation, "field 'prnsLocationLabel'", TextView.class);
        jobDetailActivity.prnsLocationtext = Utils.findRequiredViewAsType(view, R.id.txtLocadrs, "field 'prnsLocationtext'", TextView.class);
        jobDetailActivity.prnsAdrsDirection = Utils.findRequiredViewAsType(view, R.id.txtDirection, "field 'prnsAdrsDirection'", LinearLayout.class);
        jobDetailActivity.bidSrvcTime = Utils.findRequiredViewAsType(view, R.id.txtSrvcTime, "field 'bidSrvcTime'", TextView.class);
        jobDetailActivity.bidSrvcSlot = Utils.findRequiredViewAsType(view, R.id.txtsrvcslot, "field 'bidSrvcSlot'", TextView.class);
        jobDetailActivity.bidDescription = Utils.findRequiredViewAsType(view, R.id.edtsvcdesc, "field 'bidDescription'", TextView.class);
        TextView bidDescriptionLabel = Utils.findRequiredViewAsType(view, R.id.txtDescription, "field 'bidDescriptionLabel'", TextView.class);
        TextView smryCtgryTile = Utils.findRequiredViewAsType(view, R.id.lblCtgrytitle, "field 'smryCtgryTile'", TextView.class);
        jobDetailActivity.smryPopupRcyview = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'smryPopupRcyview'", RecyclerView.class);
        jobDetailActivity.bidInformation = Utils.findRequiredViewAsType(view, R.id.ivInformation, "field 'bidInformation'", ImageView.class);
        jobDetailActivity.bidAmount = Utils.findRequiredViewAsType(view, R.id.bidAmnt, "field 'bidAmount'", EditText.class);
        jobDetailActivity.bidNow = Utils.findRequiredViewAsType(view, R.id.txtBidNow, "field 'bidNow'", TextView.class);


        // backButton is not bound here; onCreate finds it inside the toolbar bound a few lines
        // below.
        jobDetailActivity.rytTotalAmnt =  Utils.findRequiredViewAsType(view, R.id.ryttotalAmt, "field 'rytTotalAmnt'", RelativeLayout.class);
        jobDetailActivity.tvTotalAmount =  Utils.findRequiredViewAsType(view, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        jobDetailActivity.imgProgressbar = Utils.findRequiredViewAsType(view, R.id.progress1, "field 'imgProgressbar'", ProgressBar.class);
        jobDetailActivity.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        // The toolbar must be bound before onCreate reads backButton from it, which holds because
        // the whole constructor runs inside ButterKnife.bind.
        jobDetailActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        jobDetailActivity.lblRecylerview = Utils.findRequiredViewAsType(view, R.id.rcylbl, "field 'lblRecylerview'", RecyclerView.class);
        jobDetailActivity.ctgryHeader = Utils.findRequiredViewAsType(view, R.id.header, "field 'ctgryHeader'", TextView.class);
        jobDetailActivity.parentKey = Utils.findRequiredViewAsType(view, R.id.prntKey, "field 'parentKey'", TextView.class);
        jobDetailActivity.parentValue = Utils.findRequiredViewAsType(view, R.id.prntVlue, "field 'parentValue'", TextView.class);

        jobDetailActivity.lblCnvcChrge =  Utils.findRequiredViewAsType(view, R.id.tvCnvcChrg, "field 'lblCnvcChrge'", TextView.class);
        jobDetailActivity.lblamntcnvcChrge =  Utils.findRequiredViewAsType(view, R.id.tvcnvcamnt, "field 'lblamntcnvcChrge'", TextView.class);
    }

    /**
     * Nothing is released or set to null here, so the activity's view fields stay set after
     * unbinding.
     */
    @Override
    public void unbind() {

    }
}

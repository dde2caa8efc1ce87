/*
 * Fills the view fields of a JobSummaryActivity by finding each view by id under the given root
 * view and casting it to the field's declared type. Utils.findRequiredViewAsType throws
 * IllegalStateException, with the quoted field description in its message, when a view is missing
 * or has the wrong type. So the constructor fails as soon as the layout lacks any listed id.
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
import butterknife.internal.Utils;

import com.oceana.bm.R;

/**
 * The back button is not assigned here; the activity finds it inside the toolbar after binding.
 */
public class JobSummaryActivity_ViewBinding implements Unbinder {
    /**
     * The target's fields are set in this constructor, so they are only valid after it returns;
     * the source is the root view to search under.
     */
    public JobSummaryActivity_ViewBinding(JobSummaryActivity target, View source) {
        target.lblCnvcChrge = Utils.findRequiredViewAsType(source, R.id.tvCnvcChrg, "field 'lblCnvcChrge'", TextView.class);
        target.lblamntcnvcChrge = Utils.findRequiredViewAsType(source, R.id.tvcnvcamnt, "field 'lblamntcnvcChrge'", TextView.class);
        target.prsnImg =  Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'prsnImg'", ImageView.class);
        // Views without a matching field are still looked up so a missing view fails here.
        Utils.findRequiredViewAsType(source, R.id.tvViewProfile, "field 'prnsProfile'", TextView.class);
        target.lytPrnsProfile = Utils.findRequiredViewAsType(source, R.id.lytPrfile, "field 'lytPrnsProfile'", LinearLayout.class);
        target.prnsName = Utils.findRequiredViewAsType(source, R.id.bidPrsNm, "field 'prnsName'", TextView.class);
        target.prnsRating =  Utils.findRequiredViewAsType(source, R.id.imgRating1, "field 'prnsRating'", AppCompatRatingBar.class);
        Utils.findRequiredViewAsType(source, R.id.lblAdrss, "field 'prnsAdrsLable'", TextView.class);
        target.prnsAdrsText = Utils.findRequiredViewAsType(source, R.id.lblSrvcAddrs, "field 'prnsAdrsText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.lblLocation, "field 'prnsLocationLabel'", TextView.class);
        target.prnsLocationtext = Utils.findRequiredViewAsType(source, R.id.txtLocadrs, "field 'prnsLocationtext'", TextView.class);
        target.prnsAdrsDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'prnsAdrsDirection'", LinearLayout.class);
        target.bidSrvcTime =  Utils.findRequiredViewAsType(source, R.id.txtSrvcTime, "field 'bidSrvcTime'", TextView.class);
        target.bidSlots = Utils.findRequiredViewAsType(source, R.id.txtsrvcslot, "field 'bidSlots'", TextView.class);
        target.bidDescription = Utils.findRequiredViewAsType(source, R.id.edtsvcdesc, "field 'bidDescription'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'bidDescriptionLabel'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.lblCtgrytitle, "field 'smryCtgryTile'", TextView.class);
        target.rytTotalAmnt = Utils.findRequiredViewAsType(source, R.id.ryttotalAmt, "field 'rytTotalAmnt'", RelativeLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.lblRecylerview =  Utils.findRequiredViewAsType(source, R.id.rcylbl, "field 'lblRecylerview'", RecyclerView.class);
        target.smryPopupRcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'smryPopupRcyview'", RecyclerView.class);
        target.bidInformation =  Utils.findRequiredViewAsType(source, R.id.ivInformation, "field 'bidInformation'", ImageView.class);
        target.bidAmount =  Utils.findRequiredViewAsType(source, R.id.bidAmnt, "field 'bidAmount'", EditText.class);
        target.bidNow = Utils.findRequiredViewAsType(source, R.id.txtBidNow, "field 'bidNow'", TextView.class);
        target.imgProgressbar = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'imgProgressbar'", ProgressBar.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        target.toolbar =  Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutBidAmnt = Utils.findRequiredViewAsType(source, R.id.rytBidAmt, "field 'layoutBidAmnt'", RelativeLayout.class);
        target.ctgryHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'ctgryHeader'", TextView.class);
        target.parentKey = Utils.findRequiredViewAsType(source, R.id.prntKey, "field 'parentKey'", TextView.class);
        target.parentValue = Utils.findRequiredViewAsType(source, R.id.prntVlue, "field 'parentValue'", TextView.class);
    }

    /**
     * Leaves every field of the target assigned, so the activity keeps its view references after
     * unbind.
     */
    @Override
    public void unbind() {

    }
}

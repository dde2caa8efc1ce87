/*
 * Wires JobBookingActivity's fields to views in the decor view by id when constructed, and nulls
 * them on unbind. Each lookup goes through findRequiredViewAsType, which throws with the field
 * name if the id is missing or the view has another class. Several views are only looked up into
 * locals: the layout must still contain them, but no field receives them. unbind clears the stored
 * target first, so it works once.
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

public class JobBookingActivity_ViewBinding implements Unbinder {
    private JobBookingActivity target;

    public JobBookingActivity_ViewBinding(JobBookingActivity target, View source) {
        this.target = target;

        // prsnImg is checked for presence and type here and then discarded, like prnsProfile,
        // prnsName, prnsRating and prnsAdrsLable below. Removing any of their ids from the layout
        // still makes binding fail.
        ImageView prsnImg = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'prsnImg'", ImageView.class);
        TextView prnsProfile = Utils.findRequiredViewAsType(source, R.id.tvViewProfile, "field 'prnsProfile'", TextView.class);
        target.lytPrnsProfile = Utils.findRequiredViewAsType(source, R.id.lytPrfile, "field 'lytPrnsProfile'", LinearLayout.class);
        TextView prnsName = Utils.findRequiredViewAsType(source, R.id.bidPrsNm, "field 'prnsName'", TextView.class);
        AppCompatRatingBar prnsRating = Utils.findRequiredViewAsType(source, R.id.imgRating1, "field 'prnsRating'", AppCompatRatingBar.class);
        TextView prnsAdrsLable = Utils.findRequiredViewAsType(source, R.id.lblAdrss, "field 'prnsAdrsLable'", TextView.class);
        target.prnsAdrsText = Utils.findRequiredViewAsType(source, R.id.lblSrvcAddrs, "field 'prnsAdrsText'", TextView.class);
        target.prnsLocationLabel = Utils.findRequiredViewAsType(source, R.id.lblLocation, "field 'prnsLocationLabel'", TextView.class);
        target.prnsLocationtext = Utils.findRequiredViewAsType(source, R.id.txtLocadrs, "field 'prnsLocationtext'", TextView.class);
        target.prnsAdrsDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'prnsAdrsDirection'", LinearLayout.class);
        target.bidSrvcTime = Utils.findRequiredViewAsType(source, R.id.txtSrvcTime, "field 'bidSrvcTime'", TextView.class);
        target.bidSlots = Utils.findRequiredViewAsType(source, R.id.txtsrvcslot, "field 'bidSlots'", TextView.class);
        target.bidDescription = Utils.findRequiredViewAsType(source, R.id.edtsvcdesc, "field 'bidDescription'", TextView.class);
        target.bidDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'bidDescriptionLabel'", TextView.class);
        // smryCtgryTile is only verified, so lblCtgrytitle has to stay in the layout.
        TextView smryCtgryTile = Utils.findRequiredViewAsType(source, R.id.lblCtgrytitle, "field 'smryCtgryTile'", TextView.class);
        target.rytTotalAmnt = Utils.findRequiredViewAsType(source, R.id.ryttotalAmt, "field 'rytTotalAmnt'", RelativeLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvPromocode = Utils.findRequiredViewAsType(source, R.id.tvPromocode, "field 'tvPromocode'", TextView.class);
        target.lbPromocode = Utils.findRequiredViewAsType(source, R.id.tvAmountLbl, "field 'lbPromocode'", TextView.class);
        target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", TextView.class);
        target.smryPopupRcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'smryPopupRcyview'", RecyclerView.class);
        target.bidInformation = Utils.findRequiredViewAsType(source, R.id.ivInformation, "field 'bidInformation'", ImageView.class);
        target.bidAmount = Utils.findRequiredViewAsType(source, R.id.bidAmnt, "field 'bidAmount'", EditText.class);
        target.bidNow = Utils.findRequiredViewAsType(source, R.id.txtBidNow, "field 'bidNow'", TextView.class);
        // The progress bar and loading layout are looked up only as locals, so the activity holds
        // no reference to them.
        ProgressBar imgProgressbar = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'imgProgressbar'", ProgressBar.class);
        RelativeLayout layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        // toolbar is filled here, before onCreate searches it for imgBack and lbladdsrvc.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutBidAmnt = Utils.findRequiredViewAsType(source, R.id.rytBidAmt, "field 'layoutBidAmnt'", RelativeLayout.class);
        target.bidUsrLayout = Utils.findRequiredViewAsType(source, R.id.lytAcptbid, "field 'bidUsrLayout'", RelativeLayout.class);
        target.ctgryHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'ctgryHeader'", TextView.class);
        // prntKey and prntVlue must exist in the layout for binding to succeed, even though no
        // field keeps them.
        TextView parentKey = Utils.findRequiredViewAsType(source, R.id.prntKey, "field 'parentKey'", TextView.class);
        TextView parentValue = Utils.findRequiredViewAsType(source, R.id.prntVlue, "field 'parentValue'", TextView.class);
        target.lblRecylerview = Utils.findRequiredViewAsType(source, R.id.rcylbl, "field 'lblRecylerview'", RecyclerView.class);
        target.lblCnvcChrge = Utils.findRequiredViewAsType(source, R.id.tvCnvcChrg, "field 'lblCnvcChrge'", TextView.class);
        target.lblamntcnvcChrge = Utils.findRequiredViewAsType(source, R.id.tvcnvcamnt, "field 'lblamntcnvcChrge'", TextView.class);
    }

    /**
     * Clears exactly the fields the constructor assigned; summaryLabel, backImage and bookingData
     * are set by the activity itself and left untouched.
     */
    @Override
    public void unbind() {
        JobBookingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Emptying target before the fields makes a repeated unbind hit the check above instead of
        // clearing twice.
        this.target = null;


        target.lytPrnsProfile = null;
        target.prnsAdrsText = null;
        target.prnsLocationLabel = null;
        target.prnsLocationtext = null;
        target.prnsAdrsDirection = null;
        target.bidSrvcTime = null;
        target.bidSlots = null;
        target.bidDescription = null;
        target.bidDescriptionLabel = null;
        target.rytTotalAmnt = null;
        target.tvTotalAmount = null;
        target.tvDiscount = null;
        target.tvPromocode = null;
        target.lbPromocode = null;
        target.tvDiscountLabel = null;
        target.smryPopupRcyview = null;
        target.bidInformation = null;
        target.bidAmount = null;
        target.bidNow = null;
        target.toolbar = null;
        target.layoutBidAmnt = null;
        target.bidUsrLayout = null;
        target.ctgryHeader = null;
        target.lblRecylerview = null;
        target.lblCnvcChrge = null;
        target.lblamntcnvcChrge = null;
    }
}

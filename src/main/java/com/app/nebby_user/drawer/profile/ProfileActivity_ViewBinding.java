/*
 * Binds the profile screen's views to fields of a ProfileActivity. The constructor looks up each
 * view by resource id under the given root, checks that it is the expected widget type, and writes
 * it straight into the activity's field. When an id is missing or the view has another type,
 * ButterKnife's Utils throws an exception that names the field, so the layout and these fields
 * must stay in step.
 */
package com.app.nebby_user.drawer.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding implements Unbinder
{
    /**
     * view is the root searched for every id, so it must already hold the inflated profile layout.
     * The lookups run in the order written, and the first missing or mistyped view throws before
     * any later field is assigned.
     */
    public ProfileActivity_ViewBinding(ProfileActivity profileActivity, View view)
    {
        profileActivity.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        profileActivity.layoutProfile = Utils.findRequiredViewAsType(view, R.id.layoutProfile, "field 'layoutProfile'", RelativeLayout.class);
        // Several fields take views whose ids are named differently: layoutAddress from
        // layoutAddrs, profileImage from imgLogo, profileName from txtName and layoutReviews from
        // lytlinear. Renaming either the field or the id means changing this line too.
        profileActivity.layoutAddress = Utils.findRequiredViewAsType(view, R.id.layoutAddrs, "field 'layoutAddress'", RelativeLayout.class);
        profileActivity.layoutCredit = Utils.findRequiredViewAsType(view, R.id.layoutCredit, "field 'layoutCredit'", RelativeLayout.class);
        profileActivity.rlSeeEarnings = Utils.findRequiredViewAsType(view, R.id.rlSeeEarnings, "field 'rlSeeEarnings'", RelativeLayout.class);
        profileActivity.imgBack = Utils.findRequiredViewAsType(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        profileActivity.profileImage = Utils.findRequiredViewAsType(view, R.id.imgLogo, "field 'profileImage'", ImageView.class);
        profileActivity.profileName = Utils.findRequiredViewAsType(view, R.id.txtName, "field 'profileName'", TextView.class);
        profileActivity.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        profileActivity.rlBankDetails = Utils.findRequiredViewAsType(view, R.id.rlBankDetails, "field 'rlBankDetails'", RelativeLayout.class);
        profileActivity.layoutMyGallery = Utils.findRequiredViewAsType(view, R.id.layoutMyGallery, "field 'layoutMyGallery'", RelativeLayout.class);
        profileActivity.edtIcon = Utils.findRequiredViewAsType(view, R.id.edtIcon, "field 'edtIcon'", ImageView.class);
        profileActivity.prfMemberSince = Utils.findRequiredViewAsType(view, R.id.lblMbrsince, "field 'prfMemberSince'", TextView.class);
        profileActivity.prfAdrs = Utils.findRequiredViewAsType(view, R.id.prsnAdrs, "field 'prfAdrs'", TextView.class);
        profileActivity.layoutReviews = Utils.findRequiredViewAsType(view, R.id.lytlinear, "field 'layoutReviews'", RelativeLayout.class);
        // rcyFeedReviews must be a RecyclerView or a subclass, because the lookup checks the cast
        // itself.
        profileActivity.rcyFeedReviews = Utils.findRequiredViewAsType(view, R.id.rcyReview, "field 'rcyFeedReviews'", RecyclerView.class);
        profileActivity.prfFullName = Utils.findRequiredViewAsType(view, R.id.txtprsname, "field 'prfFullName'", TextView.class);
        profileActivity.prfEmailId = Utils.findRequiredViewAsType(view, R.id.txtprsemail, "field 'prfEmailId'", TextView.class);
        profileActivity.prfMobileNo = Utils.findRequiredViewAsType(view, R.id.txtprsmobile, "field 'prfMobileNo'", TextView.class);
        profileActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The view with id imgRating1 must be an AppCompatRatingBar or a subclass, even though its
        // id reads like an image.
        profileActivity.rating1 = Utils.findRequiredViewAsType(view, R.id.imgRating1, "field 'rating1'", AppCompatRatingBar.class);
        profileActivity.viewAll = Utils.findRequiredViewAsType(view, R.id.viewAll, "field 'viewAll'", TextView.class);
    }

    /**
     * Nothing is released here, so the activity's fields keep pointing at these views after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}

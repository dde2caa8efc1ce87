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

import l.b.a;

/**
 * Each field's resource id often differs from its name (profileImage comes from imgLogo,
 * layoutReviews from lytlinear, rating1 from imgRating1), so renaming an id in the layout means
 * editing the matching line here, not the field.
 */
public class ProfileActivity_ViewBinding implements Unbinder
{
    public ProfileActivity_ViewBinding(ProfileActivity profileActivity, View view)
    {
        // All fields are assigned in the constructor, so every one of them is set as soon as the
        // binding object exists.
        profileActivity.parentLayout = a.b(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        profileActivity.layoutProfile = a.b(view, R.id.layoutProfile, "field 'layoutProfile'", RelativeLayout.class);
        profileActivity.layoutAddress = a.b(view, R.id.layoutAddrs, "field 'layoutAddress'", RelativeLayout.class);
        profileActivity.layoutCredit = a.b(view, R.id.layoutCredit, "field 'layoutCredit'", RelativeLayout.class);
        profileActivity.rlSeeEarnings = a.b(view, R.id.rlSeeEarnings, "field 'rlSeeEarnings'", RelativeLayout.class);
        profileActivity.imgBack = a.b(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        profileActivity.profileImage = a.b(view, R.id.imgLogo, "field 'profileImage'", ImageView.class);
        profileActivity.profileName = a.b(view, R.id.txtName, "field 'profileName'", TextView.class);
        profileActivity.layoutLoading = a.b(view, R.id.layoutLoading, "field 'layoutLoading'", RelativeLayout.class);
        profileActivity.rlBankDetails = a.b(view, R.id.rlBankDetails, "field 'rlBankDetails'", RelativeLayout.class);
        profileActivity.layoutMyGallery = a.b(view, R.id.layoutMyGallery, "field 'layoutMyGallery'", RelativeLayout.class);
        profileActivity.edtIcon = a.b(view, R.id.edtIcon, "field 'edtIcon'", ImageView.class);
        profileActivity.prfMemberSince = a.b(view, R.id.lblMbrsince, "field 'prfMemberSince'", TextView.class);
        profileActivity.prfAdrs = a.b(view, R.id.prsnAdrs, "field 'prfAdrs'", TextView.class);
        // layoutReviews must be a RelativeLayout in the layout even though its id reads like a
        // linear container.
        profileActivity.layoutReviews = a.b(view, R.id.lytlinear, "field 'layoutReviews'", RelativeLayout.class);
        profileActivity.rcyFeedReviews = a.b(view, R.id.rcyReview, "field 'rcyFeedReviews'", RecyclerView.class);
        profileActivity.prfFullName = a.b(view, R.id.txtprsname, "field 'prfFullName'", TextView.class);
        profileActivity.prfEmailId = a.b(view, R.id.txtprsemail, "field 'prfEmailId'", TextView.class);
        profileActivity.prfMobileNo = a.b(view, R.id.txtprsmobile, "field 'prfMobileNo'", TextView.class);
        profileActivity.progressBar = a.b(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The view under imgRating1 has to be an AppCompatRatingBar despite the "img" prefix in
        // its id.
        profileActivity.rating1 = a.b(view, R.id.imgRating1, "field 'rating1'", AppCompatRatingBar.class);
        profileActivity.viewAll = a.b(view, R.id.viewAll, "field 'viewAll'", TextView.class);
    }
}

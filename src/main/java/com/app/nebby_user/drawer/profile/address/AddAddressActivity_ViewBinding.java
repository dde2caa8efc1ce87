package com.app.nebby_user.drawer.profile.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import l.b.a;

/**
 * Several ids here do not match their field names. For example, the block picker uses ids named
 * for categories (rvCategoryList, cbSelectAll, btCategoryDone, ivDropDownCategory1, tvCooseCat).
 * Keep these ids as they stand when editing the layout, or change the lines here to match.
 */
public class AddAddressActivity_ViewBinding implements Unbinder
{
    public AddAddressActivity_ViewBinding(AddAddressActivity addAddressActivity, View view)
    {
        addAddressActivity.markerIcon = a.b(view, R.id.markerPin, "field 'markerIcon'", ImageView.class);
        // currentLocation is bound as a TextView, so the view under edtLocation only needs to be a
        // TextView, not an EditText.
        addAddressActivity.currentLocation = a.b(view, R.id.edtLocation, "field 'currentLocation'", TextView.class);
        addAddressActivity.imgBack = a.b(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        addAddressActivity.submit = a.b(view, R.id.btnSubmit, "field 'submit'", Button.class);
        addAddressActivity.lblLocfetch = a.b(view, R.id.txtftchloc, "field 'lblLocfetch'", TextView.class);
        addAddressActivity.toolbar = a.b(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        addAddressActivity.landMark = a.b(view, R.id.edtLandmark, "field 'landMark'", EditText.class);
        addAddressActivity.house_flatNo = a.b(view, R.id.edtHouse, "field 'house_flatNo'", EditText.class);
        // On this screen parentLayout is a CoordinatorLayout, not the RelativeLayout that other
        // screens use under the same field name.
        addAddressActivity.parentLayout = a.b(view, R.id.coordinator, "field 'parentLayout'", CoordinatorLayout.class);
        addAddressActivity.headerTitle = a.b(view, R.id.lbladdsrvc, "field 'headerTitle'", TextView.class);
        addAddressActivity.lblHome = a.b(view, R.id.lblHome, "field 'lblHome'", TextView.class);
        addAddressActivity.lblWork = a.b(view, R.id.lblWork, "field 'lblWork'", TextView.class);
        addAddressActivity.lblOther = a.b(view, R.id.lblOther, "field 'lblOther'", TextView.class);
        a.b(view, R.id.lyt, "field 'layoutAddrs'", LinearLayout.class);
        addAddressActivity.layoutOther = a.b(view, R.id.layoutOthr, "field 'layoutOther'", FrameLayout.class);
        addAddressActivity.cancelOthr = a.b(view, R.id.cancel_other, "field 'cancelOthr'", TextView.class);
        addAddressActivity.edtOthr = a.b(view, R.id.etOtherField, "field 'edtOthr'", EditText.class);
        addAddressActivity.labelSave = a.b(view, R.id.lblSave, "field 'labelSave'", TextView.class);
        addAddressActivity.edtCity = a.b(view, R.id.edtCity, "field 'edtCity'", EditText.class);
        addAddressActivity.spnBlock = a.b(view, R.id.spnBlock, "field 'spnBlock'", AppCompatSpinner.class);
        addAddressActivity.layoutBlock = a.b(view, R.id.rytBlck, "field 'layoutBlock'", RelativeLayout.class);
        addAddressActivity.rcyBlock = a.b(view, R.id.rvCategoryList, "field 'rcyBlock'", RecyclerView.class);
        addAddressActivity.chkSelectAllBlock = a.b(view, R.id.cbSelectAll, "field 'chkSelectAllBlock'", CheckBox.class);
        addAddressActivity.blockDone = a.b(view, R.id.btCategoryDone, "field 'blockDone'", Button.class);
        addAddressActivity.imgRightArrow = a.b(view, R.id.ivDropDownCategory1, "field 'imgRightArrow'", ImageView.class);
        addAddressActivity.chooseBlock = a.b(view, R.id.tvCooseCat, "field 'chooseBlock'", TextView.class);
        addAddressActivity.labelBlock = a.b(view, R.id.txt, "field 'labelBlock'", TextView.class);
        // tvChangeAddress must be an ImageView in the layout despite the "tv" prefix.
        addAddressActivity.tvChangeAddress = a.b(view, R.id.tvChangeAddress, "field 'tvChangeAddress'", ImageView.class);
    }
}

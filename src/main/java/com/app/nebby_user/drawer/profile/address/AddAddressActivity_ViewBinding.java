/*
 * Fills the view fields of an AddAddressActivity from its layout: each id is looked up under the
 * given root, type-checked and stored in the matching field. A missing id or a wrong type throws
 * an exception naming the field and stops the remaining lookups, so the layout must carry every id
 * listed here. The views cover the location and address form, the Home, Work and Other label
 * choices with a free-text field, and a block picker made of a spinner, a list, a select-all box
 * and a done button.
 */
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

import butterknife.internal.Utils;

public class AddAddressActivity_ViewBinding implements Unbinder
{
    /**
     * view must be the inflated root, because each lookup searches under it by id.
     */
    public AddAddressActivity_ViewBinding(AddAddressActivity addAddressActivity, View view)
    {
        addAddressActivity.markerIcon = Utils.findRequiredViewAsType(view, R.id.markerPin, "field 'markerIcon'", ImageView.class);
        // currentLocation is typed as TextView although its id reads edtLocation; an EditText also
        // passes the check because it is a TextView subclass.
        addAddressActivity.currentLocation = Utils.findRequiredViewAsType(view, R.id.edtLocation, "field 'currentLocation'", TextView.class);
        addAddressActivity.imgBack = Utils.findRequiredViewAsType(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        addAddressActivity.submit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'submit'", Button.class);
        addAddressActivity.lblLocfetch = Utils.findRequiredViewAsType(view, R.id.txtftchloc, "field 'lblLocfetch'", TextView.class);
        addAddressActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        addAddressActivity.landMark = Utils.findRequiredViewAsType(view, R.id.edtLandmark, "field 'landMark'", EditText.class);
        addAddressActivity.house_flatNo = Utils.findRequiredViewAsType(view, R.id.edtHouse, "field 'house_flatNo'", EditText.class);
        // On this screen parentLayout is the CoordinatorLayout with id coordinator, not a
        // RelativeLayout as on the profile and manage-address screens.
        addAddressActivity.parentLayout = Utils.findRequiredViewAsType(view, R.id.coordinator, "field 'parentLayout'", CoordinatorLayout.class);
        // headerTitle is filled from the view with id lbladdsrvc.
        addAddressActivity.headerTitle = Utils.findRequiredViewAsType(view, R.id.lbladdsrvc, "field 'headerTitle'", TextView.class);
        addAddressActivity.lblHome = Utils.findRequiredViewAsType(view, R.id.lblHome, "field 'lblHome'", TextView.class);
        addAddressActivity.lblWork = Utils.findRequiredViewAsType(view, R.id.lblWork, "field 'lblWork'", TextView.class);
        addAddressActivity.lblOther = Utils.findRequiredViewAsType(view, R.id.lblOther, "field 'lblOther'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.lyt, "field 'layoutAddrs'", LinearLayout.class);
        addAddressActivity.layoutOther = Utils.findRequiredViewAsType(view, R.id.layoutOthr, "field 'layoutOther'", FrameLayout.class);
        addAddressActivity.cancelOthr = Utils.findRequiredViewAsType(view, R.id.cancel_other, "field 'cancelOthr'", TextView.class);
        addAddressActivity.edtOthr = Utils.findRequiredViewAsType(view, R.id.etOtherField, "field 'edtOthr'", EditText.class);
        addAddressActivity.labelSave = Utils.findRequiredViewAsType(view, R.id.lblSave, "field 'labelSave'", TextView.class);
        addAddressActivity.edtCity = Utils.findRequiredViewAsType(view, R.id.edtCity, "field 'edtCity'", EditText.class);
        // spnBlock must be an AppCompatSpinner or a subclass.
        addAddressActivity.spnBlock = Utils.findRequiredViewAsType(view, R.id.spnBlock, "field 'spnBlock'", AppCompatSpinner.class);
        addAddressActivity.layoutBlock = Utils.findRequiredViewAsType(view, R.id.rytBlck, "field 'layoutBlock'", RelativeLayout.class);
        // The block picker uses category-style ids: rcyBlock from rvCategoryList,
        // chkSelectAllBlock from cbSelectAll, blockDone from btCategoryDone and imgRightArrow from
        // ivDropDownCategory1.
        addAddressActivity.rcyBlock = Utils.findRequiredViewAsType(view, R.id.rvCategoryList, "field 'rcyBlock'", RecyclerView.class);
        addAddressActivity.chkSelectAllBlock = Utils.findRequiredViewAsType(view, R.id.cbSelectAll, "field 'chkSelectAllBlock'", CheckBox.class);
        addAddressActivity.blockDone = Utils.findRequiredViewAsType(view, R.id.btCategoryDone, "field 'blockDone'", Button.class);
        addAddressActivity.imgRightArrow = Utils.findRequiredViewAsType(view, R.id.ivDropDownCategory1, "field 'imgRightArrow'", ImageView.class);
        addAddressActivity.chooseBlock = Utils.findRequiredViewAsType(view, R.id.tvCooseCat, "field 'chooseBlock'", TextView.class);
        // labelBlock is filled from the view with the plain id txt.
        addAddressActivity.labelBlock = Utils.findRequiredViewAsType(view, R.id.txt, "field 'labelBlock'", TextView.class);
        // The view with id tvChangeAddress must be an ImageView, whatever its prefix suggests.
        addAddressActivity.tvChangeAddress = Utils.findRequiredViewAsType(view, R.id.tvChangeAddress, "field 'tvChangeAddress'", ImageView.class);
    }

    /**
     * No field is cleared, so the views stay referenced after unbind.
     */
    @Override
    public void unbind() {
    }
}

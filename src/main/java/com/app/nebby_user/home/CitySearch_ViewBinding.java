/*
 * CitySearch calls ButterKnife.bind with its decor view, which resolves this binder by name. The
 * binder copies five views into the activity's fields by resource id and throws if any is missing
 * or of another type. The search field's id comes from com.razorpay.R rather than the app's R.
 * backButton and addressLabel are not bound here; onCreate looks them up inside the toolbar.
 * unbind does nothing.
 */
package com.app.nebby_user.home;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oceana.bm.R;

import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class CitySearch_ViewBinding implements Unbinder {

    public CitySearch_ViewBinding(CitySearch citySearch, View view) {
        citySearch.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        citySearch.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        citySearch.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", GifImageView.class);
        citySearch.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
        citySearch.searchCity = Utils.findRequiredViewAsType(view, com.razorpay.R.id.search_badge, "field 'searchCity'", AutoCompleteTextView.class);

    }

    @Override
    public void unbind() {
    }
}

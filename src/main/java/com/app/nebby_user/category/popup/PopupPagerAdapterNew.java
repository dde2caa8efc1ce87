/*
 * Pager adapter that builds one PopupFragmentNew per option. It hands each fragment its option as
 * a JSON string under popupData, so the fragment can be rebuilt from its argument bundle. The page
 * count is the list size.
 */
package com.app.nebby_user.category.popup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.nebby_user.modal.ctgryOption;
import com.google.gson.Gson;

import java.util.List;

public final class PopupPagerAdapterNew extends FragmentStatePagerAdapter {
    public final List<ctgryOption> list;

    public PopupPagerAdapterNew(FragmentManager fragmentManager, int behavior, List<? extends ctgryOption> options) {
        super(fragmentManager, behavior);
        this.list = (List<ctgryOption>) options;
    }

    @Override
    public int getCount() {
        Integer.valueOf(this.list.size());
        return this.list.size();
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        PopupFragmentNew popupFragmentNew = new PopupFragmentNew();
        // Serializes the option at position i; the index must be below getCount.
        bundle.putString("popupData", new Gson().toJson(this.list.get(i)));
        popupFragmentNew.setArguments(bundle);
        return popupFragmentNew;
    }
}

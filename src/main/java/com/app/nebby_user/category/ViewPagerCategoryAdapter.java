package com.app.nebby_user.category;

import android.content.Context;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import k.p.b.m_2;

/**
 * The page count follows the models list it holds.
 */
public final class ViewPagerCategoryAdapter extends FragmentStateAdapter {
    public String buyNow;
    public Context context;
    public List<dataLst> models;

    public ViewPagerCategoryAdapter(m_2 fragmentActivity, String buyNow2, Context context2, List<dataLst> models2) {
        super(fragmentActivity);
        this.buyNow = buyNow2;
        this.context = context2;
        this.models = models2;
    }

    @Override
    public int getItemCount() {
        // models must be non-null here, and the list is kept as passed rather than copied.
        return this.models.size();
    }



}

/*
 * Supplies ViewPager2 with one CategoryFragment page for each entry in models. The page count and
 * each page's arguments come from the entry at that position. FragmentStateAdapter creates pages
 * on demand and can destroy them and restore their saved state.
 */
package com.app.nebby_user.category;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class ViewPagerCategoryAdapter extends FragmentStateAdapter {
    public String buyNow;
    public Context context;
    /**
     * The list is kept by reference, not copied, and getItemCount reads its size on every call.
     */
    public List<dataLst> models;

    /**
     * Passing the activity lets FragmentStateAdapter use that activity's fragment manager and
     * lifecycle for its pages.
     */
    public ViewPagerCategoryAdapter(FragmentActivity fragmentActivity, String buyNow2, Context context2, List<dataLst> models2) {
        super(fragmentActivity);
        this.buyNow = buyNow2;
        this.context = context2;
        this.models = models2;
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    /**
     * Each page is a CategoryFragment for the child category at that position, with the
     * "buyNow", "ctgryId" and "chldTree" arguments it reads.
     */
    @Override
    public Fragment createFragment(int position) {
        CategoryFragment fragment = new CategoryFragment();
        // The values go in as Bundle arguments rather than constructor parameters, so they survive
        // when the system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("buyNow", buyNow);
        args.putString("ctgryId", models.get(position).getId());
        // chldTree tells the fragment whether this category has a child tree of its own.
        args.putBoolean("chldTree", models.get(position).getChldTree());
        fragment.setArguments(args);
        return fragment;
    }



}

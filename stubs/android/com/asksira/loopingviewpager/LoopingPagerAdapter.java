// Stand-in for com.asksira:loopingviewpager (LoopingPagerAdapter), which no registry here serves.
// Written from the app's subclasses only: they pass (context, items, isInfinite) and implement
// inflateView(viewType, container, listPosition) and bindView(view, listPosition, viewType).
// Every item is one page, in list order; isInfinite is kept but pages do not wrap around.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<? extends T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<? extends T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public int getItemViewType(int listPosition) {
        return 0;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = inflateView(viewType, container, position);
        bindView(view, position, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

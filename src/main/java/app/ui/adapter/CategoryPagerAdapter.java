/*
 * Backs a ViewPager with one page per category entry, each showing a heading, content text and an
 * optional remotely loaded icon. instantiateItem inflates and fills a page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject relies on that key, and
 * destroyItem removes the same view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.categoryBuyPoints;
import com.oceana.bm.R;

import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.viewpager.widget.PagerAdapter;
import com.squareup.picasso.Callback;

public class CategoryPagerAdapter extends PagerAdapter {

    public Context context;
    public List<categoryBuyPoints> categories;

    public CategoryPagerAdapter(Context context, List<categoryBuyPoints> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false lets the view be filled first; it is added to the
        // container explicitly further down.
        View view = inflater.inflate(R.layout.layout_content_item, container, false);

        ImageView logoView = (ImageView) view.findViewById(R.id.imgLogo);
        TextView nameView = (TextView) view.findViewById(R.id.tvCatName);
        TextView descView = (TextView) view.findViewById(R.id.tvCatDesc);
        // position runs from 0 to getCount() minus 1, so it always indexes the same list the count
        // comes from.
        categoryBuyPoints category = categories.get(position);
        nameView.setText(category.getHeading());
        descView.setText(category.getContent());
        // With no icon, no load starts and the image view keeps whatever the layout gives it.
        if (category.getIcon() != null) {
            // The icon value is appended to the asset base URL, so it must be a relative path such
            // as a bare file name.
            RequestCreator req = Picasso.get().load(CommonUtils.newBuilder("https://assets.example/").append(category.getIcon()).toString());
            req.fit();
            req.centerCrop();
            // Both callback methods are empty, so a failed load leaves the image view as it was
            // and reports nothing.
            req.into(logoView, new Callback() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the root of layout_content_item to be a RelativeLayout; any other root
        // type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        // If the list changes after construction, the pager sees the new size only once
        // notifyDataSetChanged is called.
        return categories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return (view == object);
    }
}

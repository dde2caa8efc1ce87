/*
 * Supplies a ViewPager with one page per banner path: each page is inflated from a banner layout,
 * and its image view is passed to Picasso along with a fixed storage URL prefix and the path. The
 * pager calls getCount for the page total, instantiateItem to build and attach a page, and
 * destroyItem to detach it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.support.util.CommonUtils;

import com.oceana.bm.R;

import java.util.List;
import com.squareup.picasso.Picasso;
import androidx.viewpager.widget.PagerAdapter;
import com.squareup.picasso.Callback;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Banner paths, one per page; a null entry still gets a page but no image request.
     */
    public List<String> banners;
    public Context context;
    public LayoutInflater inflater;

    public BannerPagerAdapter(Context context, List<String> banners) {
        this.context = context;
        // This string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.banners = banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so the page is added explicitly below and the same View is
        // returned as the pager's key for this position.
        View page = this.inflater.inflate(R.layout.item_new_home_banner, container, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.ivBanner);
        if (this.banners.get(position) != null) {
            Picasso imageLoader = Picasso.get();
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://storage.example/");
            // Both callbacks are empty, so load success and failure are ignored.
            CommonUtils.fetchFromPath(urlBuilder, this.banners.get(position), imageLoader).into(imageView, new Callback() {
                @Override
                public void onError(Exception e) {}

                @Override
                public void onSuccess() {}
            });
        }
        container.addView(page);
        return page;
    }

}

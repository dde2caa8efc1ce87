/*
 * Supplies a ViewPager with one page per categoryBuyPoints entry. Each page shows a heading, a
 * description and an icon loaded with Picasso. instantiateItem inflates the page, adds it to the
 * container and returns the page view as its key. That is why isViewFromObject compares by
 * identity and destroyItem removes the same object.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.nebby_user.modal.categoryBuyPoints;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.viewpager.widget.PagerAdapter;
import com.squareup.picasso.Callback;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public List<categoryBuyPoints> points;

    public ImagePagerAdapter(Context context, List<categoryBuyPoints> points) {
        this.context = context;
        this.points = points;
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_content_item, container, false);

        ImageView imageView = view.findViewById(R.id.imgLogo);
        TextView heading = view.findViewById(R.id.tvCatName);
        TextView content = view.findViewById(R.id.tvCatDesc);

        final categoryBuyPoints point = points.get(position);

        heading.setText(point.getHeading());
        content.setText(point.getContent());
        // With no icon no load starts, and the ImageView keeps the layout's default.
        if(point.getIcon() != null) {
            RequestCreator request = Picasso.get().load("https://storage.app-media.example/" + point.getIcon());
            request.fit();
            request.centerCrop();
            // The anonymous callback does nothing on success or error.
            request.into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
        }

        // PagerAdapter needs instantiateItem to add the page to the container itself. Without this
        // the page is never shown.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the page layout to be a RelativeLayout, or removal throws
        // ClassCastException.
        container.removeView((RelativeLayout)object);
    }
}

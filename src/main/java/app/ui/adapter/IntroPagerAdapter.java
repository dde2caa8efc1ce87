/*
 * Supplies the intro slides to a ViewPager. The page count comes from titles, which has five
 * entries. Each page inflates slide_layout, shows the description at that index, and attaches the
 * view to the container. destroyItem detaches it again.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.oceana.bm.R;

public class IntroPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;

    public String[] titles = {"WORLD CLASS SERVICE", "WORLD CLASS SERVICE", "WORLD CLASS SERVICE", "WORLD CLASS SERVICE", "WORLD CLASS SERVICE"};
    public String[] descriptions = {
            "All household services at your doorstep ",
            "Various categories to choose from ",
            "Multiple price offers from service providers ",
            "One-stop destination for customers and service providers. ",
            "So, aaj bid karke dekho !"
    };


    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The descriptions array must have at least as many entries as titles, or
        // descriptions[position] throws for the last pages.
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // to match a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.slide_layout, container, false);

        final TextView tv_heading = (TextView) itemView.findViewById(R.id.tv_heading);
        final TextView tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);

        tv_desc.setText(descriptions[position]);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes slide_layout's root view is a RelativeLayout, otherwise this throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }
}

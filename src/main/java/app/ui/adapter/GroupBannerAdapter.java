/*
 * Feeds a looping banner pager with group banners, one page per BannerModel.dataLst. inflateView
 * creates each page from a layout. bindView fills in the page's title and image and wires a tap
 * that opens that group's category screen. The passed list is cast to List<BannerModel.dataLst>
 * and stored both here and in the LoopingPagerAdapter base.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.citysearch.BidSlotHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.modal.BannerModel;
import com.oceana.bm.R;

import java.util.List;

public class GroupBannerAdapter extends LoopingPagerAdapter<BannerModel.dataLst> {
    public Context context;
    public List<BannerModel.dataLst> items;
    public GroupBannerListener listener;


    /**
     * Declares no methods; bindView casts the listener to BidSlotHandler to reach its callback.
     */
    public interface GroupBannerListener {
    }

    public GroupBannerAdapter(Context context, List<? extends BannerModel.dataLst> items, boolean isLooping, GroupBannerListener listener) {
        super(context, (List<BannerModel.dataLst>) items, isLooping);
        this.context = context;
        this.items = (List<BannerModel.dataLst>) items;
        this.listener = listener;
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        final TextView bnrName = view.findViewById(R.id.bnrName);
        final ImageView itemImage = view.findViewById(R.id.itemImage);
        RelativeLayout ryt = view.findViewById(R.id.ryt);

        // When the list is null or empty, nothing is bound and no click handler is set.
        if (items != null && items.size() != 0) {

            final BannerModel.dataLst newsBanr = this.items.get(position);
            if (newsBanr.grpNm != null) {
                bnrName.setText(newsBanr.grpNm);
            }

            if (newsBanr.banr1 != null) {
                // The banner path is appended to a fixed base address, and the placeholder shows
                // until Picasso finishes loading.
                String url = "https://media-bucket.example/" + newsBanr.banr1;

                RequestCreator request = Picasso.get()
                        .load(url);
                request.placeholder(R.drawable.placeholder);
                request.into(itemImage, null);

            }
            // A tap requires the listener to be a BidSlotHandler whose callback is a
            // HomeFragment2. The group id and name are passed to openGroupCategory.
            ryt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeFragment2) ((BidSlotHandler) listener).callback).openGroupCategory(newsBanr.id, newsBanr.grpNm);
                }
            });
        }

    }


    @Override
    public View inflateView(int viewType, ViewGroup container, int position) {
        return LayoutInflater.from(context).inflate(R.layout.home_essentialitem, container, false);
    }

    /**
     * Pages serve as their own keys, so a page matches only the identical View instance.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}

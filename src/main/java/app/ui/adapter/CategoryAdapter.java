/*
 * Shows category banners in a RecyclerView. Each row is inflated from the home category layout and
 * filled from a BannerModel.dataLst entry with a name, an optional blinking tag and an icon loaded
 * by Picasso. The caller fills the public banners list, which starts empty, and the item count is
 * that list's size. A tap on a row does not call CategoryClickListener directly: it casts the
 * stored listener to BidSlotHandler and that handler's callback to HomeFragment2, then passes the
 * tapped item to onBannerClicked.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import app.citysearch.BidSlotHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.modal.BannerModel;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    public Context context;
    /**
     * Starts as an empty list from the constructor and is filled by the caller, so getItemCount
     * can read its size without a null check.
     */
    public List<BannerModel.dataLst> banners;
    /**
     * Must be a BidSlotHandler whose callback is a HomeFragment2, because the row click casts it
     * that way and would throw ClassCastException otherwise.
     */
    public CategoryClickListener listener;

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.home_ctgry, null);
        return new BannerViewHolder(view);
    }

    public interface CategoryClickListener {

    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public TextView tagView;
        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout container;
        public BannerViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tag);
            nameView = itemView.findViewById(R.id.bnrName);
            iconView = itemView.findViewById(R.id.itemImage);
            container = itemView.findViewById(R.id.ryt);
        }
    }

    public CategoryAdapter(Context context,CategoryClickListener listener){
        this.context = context;
        banners = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {

            BannerViewHolder viewHolder = (BannerViewHolder) holder;

            // getItemCount is already 0 for an empty list, so this guard only matters if the list
            // changes without the adapter being notified.
            if (banners == null||banners.size() == 0)
                return;

            BannerModel.dataLst item = banners.get(position);
            viewHolder.container.setVisibility(View.VISIBLE);

            // The blink animation is loaded and attached to the tag view on every bind, even when
            // the tag ends up hidden below.
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.blink);
            //animating the text view
            viewHolder.tagView.setAnimation(myAnim);

            // A null or empty tag hides the tag view with GONE, so it takes no space in the row.
            if (item.tag != null && !item.tag.isEmpty()) {
                viewHolder.tagView.setVisibility(View.VISIBLE);
                viewHolder.tagView.setText(item.tag);
            } else {
                viewHolder.tagView.setVisibility(View.GONE);
            }

            // With a null name the text view is left unchanged, so a recycled row keeps the text
            // it had before.
            if (item.ctgryNm != null)
                viewHolder.nameView.setText(item.ctgryNm);

            if (item.ctgryIconUrl != null) {
                // The relative icon path is appended to the fixed asset base URL. The placeholder
                // shows until the load finishes, and no completion callback is passed.
                RequestCreator request = Picasso.get().load("https://assets.example/" + item.ctgryIconUrl);
                request.placeholder(R.drawable.placeholder);
                request.into(viewHolder.iconView, null);
            }

            // The click handler captures this row's item, so each tap reports the banner that was
            // bound to the row at that moment.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment2) ((BidSlotHandler) listener).callback).onBannerClicked(item);
                }
            });

        }
    }


}

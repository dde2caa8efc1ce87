/*
 * Shows banner entries in a RecyclerView, one description text and one Picasso-loaded image per
 * row. Callers fill the public banners list directly, and binding and the row count read it as it
 * stands. The Context given to the constructor is not stored, so the adapter holds no other state.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.BannerModel;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

import app.support.util.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is filled from outside; RecyclerView only learns of changes through the
     * adapter's notify calls, since the count is read straight from this list's size.
     */
    public List<BannerModel.pntLst> banners = new ArrayList<>();

    public BannerAdapter(Context context) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.infotag_item, null);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // With no banners there is nothing to read at this position, so the holder is left
            // untouched.
            if (banners == null || banners.size() == 0) {
                return;
            }
            BannerModel.pntLst model = banners.get(position);
            // Null fields reset the view (no text, the layout's placeholder image), so a recycled
            // holder shows no earlier text or image.
            if (model.desc != null) {
                viewHolder.nameText.setText(model.desc);
            } else {
                viewHolder.nameText.setText(null);
            }
            if (model.imgUrl != null) {
                // The stored image path is appended to a fixed base address; for example, an
                // imgUrl of banner1.png loads that base followed by banner1.png.
                final RequestCreator request = Picasso.get().load("https://media.example/" + model.imgUrl);
                // The placeholder stays visible until the download finishes, and also when it
                // fails.
                request.placeholder(R.drawable.placeholder);
                // No callback is passed, so success or failure of the load is not reported
                // anywhere.
                request.into(viewHolder.imageView, null);
            } else {
                // Cancelling stops an image still loading for this holder's earlier item from
                // later replacing the placeholder set on the next line.
                Picasso.get().cancelRequest(viewHolder.imageView);
                viewHolder.imageView.setImageResource(R.drawable.placeholder);
            }

        }
    }


    @Override
    public int getItemCount() {
        return banners.size();
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row and reused on every rebind of this holder.
            nameText = view.findViewById(R.id.bnrName);
            imageView = view.findViewById(R.id.itemImage);
        }
    }
}

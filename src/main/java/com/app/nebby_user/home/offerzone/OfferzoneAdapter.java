/*
 * Shows each offer as a banner image in a RecyclerView. Each banner is loaded through Picasso from
 * an asset base URL followed by the offer's bnrUrl, with a placeholder image shown while it loads.
 * Tapping a banner passes the whole DataLst for that row to the offerInteface given at
 * construction.
 */
package com.app.nebby_user.home.offerzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class OfferzoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<DataLst> list;
    private offerInteface ofrInerface;

    public interface offerInteface {
        void onOfferClick(DataLst dataLst);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.image);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    /**
     * Keeps a reference to the caller's list instead of a copy.
     */
    public OfferzoneAdapter(Context context, List<? extends DataLst> list, offerInteface offerzoneAdapter_offerInteface) {
        this.context = context;
        this.list = (List<DataLst>) list;
        this.ofrInerface = offerzoneAdapter_offerInteface;
    }

    public final offerInteface getOfrInerface() {
        return this.ofrInerface;
    }

    public int getItemCount() {
        return this.list.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Unlike OfferGroupAdapter, this cast is unchecked and assumes onCreateViewHolder made the
        // holder.
        ViewHolder holder = (ViewHolder) viewHolder;
        final DataLst dataLst = this.list.get(i);
        RequestCreator load = Picasso.get().load("https://assets.example/" + dataLst.bnrUrl);
        // Picasso skips its memory-cache lookup here, so each bind fetches the banner again
        // instead of reusing a copy held in memory.
        load.memoryPolicy(MemoryPolicy.NO_CACHE);
        load.placeholder(R.drawable.banner_placeholder);
        load.into(holder.getImageView(), new OfferBannerLoadCallback());
        // Rebinding replaces the listener, so a recycled view always reports the offer it
        // currently shows.
        holder.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getOfrInerface().onOfferClick(dataLst);
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offerzone_item, viewGroup, false));
    }
}

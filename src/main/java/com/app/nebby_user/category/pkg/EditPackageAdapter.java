/*
 * RecyclerView adapter that shows one header row with the package image, followed by one row per
 * option group. Position 0 is always the header, and position n maps to list index n - 1. Each
 * group row shows the group name and holds a nested list driven by a new
 * EditPackageItemRowAdapter, which receives that group's category list, the package id, the id and
 * the shared callback.
 */
package com.app.nebby_user.category.pkg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.squareup.picasso.MemoryPolicy;

import java.util.List;

public final class EditPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_ITEM = 1;

    public static final Companion Companion = new Companion();

    /**
     * Passed unchanged to every nested row adapter, together with pkgId.
     */
    private final String id;

    /**
     * Stored by reference, so the caller's list and this adapter share changes; the caller must
     * still notify the adapter.
     */
    private final List<data> pkgOptionsList;

    private final String pkgId;

    private final String packageImageUrl;

    private final Context context;

    private final EditPackageItemRowAdapter.ItemRowCallBack adapterCallback;

    @Override
    public int getItemCount() {
        // One extra slot for the header: an empty list still shows the header alone.
        return pkgOptionsList.size() + 1;
    }

    public final List<data> getItemList() {
        return pkgOptionsList;
    }

    @Override
    public int getItemViewType( int position) {
        return position==0 ? TYPE_GROUP : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  int position) {

        if(holder instanceof ItemRowHolder) {

            ItemRowHolder itemRowHolder = (ItemRowHolder)holder;
            // Shifts past the header, e.g. position 3 binds list index 2.
            data data = this.pkgOptionsList.get(position-1);
            itemRowHolder.getTextView().setText(data.getGrpNm());

            // A fresh nested adapter is built on every bind, so rows do not carry state between
            // recycled views.
            EditPackageItemRowAdapter adapter = new EditPackageItemRowAdapter(data.getCatList(), this.pkgId, this.id, this.adapterCallback);

            itemRowHolder.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.context));
            itemRowHolder.getRecyclerView().setAdapter(adapter);
        } else if(holder instanceof ItemGroupHeader) {

            CharSequence imageUrl = this.packageImageUrl;

            ItemGroupHeader headerHolder = (ItemGroupHeader)holder;

            boolean isUrlEmpty;
            // A null or empty path shows the local placeholder and makes no network request.
            if (imageUrl == null || imageUrl.length() == 0) {
                isUrlEmpty = true;
            } else {
                isUrlEmpty = false;
            }

            if(isUrlEmpty) {
                headerHolder.getImgHeader().setImageResource(R.drawable.no_image_placeholder);
            } else {
                // The stored path is appended to a fixed base address; the banner placeholder
                // shows until loading ends.
                RequestCreator request = Picasso.get().load("https://cdn.example/" + this.packageImageUrl);
                // NO_CACHE skips Picasso's memory cache, so the image is fetched again on every
                // bind of the header.
                request.memoryPolicy(MemoryPolicy.NO_CACHE);
                request.placeholder(R.drawable.banner_placeholder);
                request.into(headerHolder.getImgHeader(), new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError( Exception e) {
                        // A failed load replaces the banner placeholder with the no-image
                        // drawable.
                        headerHolder.getImgHeader().setImageResource(R.drawable.no_image_placeholder);
                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {

        // TYPE_GROUP is the header. Every other type becomes a group row.
        switch (viewType){
            case TYPE_GROUP:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pckg_header_item, null);
                return new EditPackageAdapter.ItemGroupHeader(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pckg_grp_item, null);

                return new EditPackageAdapter.ItemRowHolder(view);
        }
    }

    /**
     * All arguments are kept as given; the adapter does no copying or validation.
     */
    public EditPackageAdapter( String id,  List<data> pkgOptionsList,
                               String pkgId, String packageImageUrl, Context context,
                                EditPackageItemRowAdapter.ItemRowCallBack adapterCallback) {
        super();
        this.id=id;
        this.pkgOptionsList = pkgOptionsList;
        this.pkgId = pkgId;
        this.packageImageUrl = packageImageUrl;
        this.context = context;
        this.adapterCallback = adapterCallback;
    }


    /**
     * Holder for a group row: a title view and a nested RecyclerView for that group's categories.
     */
    public static final class ItemRowHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private RecyclerView recyclerView;

        public final TextView getTextView() {
            return this.textView;
        }

        public final RecyclerView getRecyclerView() {
            return this.recyclerView;
        }

        public ItemRowHolder( View itemView) {
            super(itemView);
            View titleView = itemView.findViewById(R.id.customTextView2);
            this.textView = (TextView)titleView;
            View listView = itemView.findViewById(R.id.recycler_view_list);
            this.recyclerView = (RecyclerView)listView;
        }
    }

    /**
     * Holder for the single header row, which shows only the package image.
     */
    public static final class ItemGroupHeader extends RecyclerView.ViewHolder {
        private  ImageView imgHeader;

        public final ImageView getImgHeader() {
            return this.imgHeader;
        }

        public ItemGroupHeader( View itemView) {
            super(itemView);
            View headerView = itemView.findViewById(R.id.headerImage);
            this.imgHeader = (ImageView)headerView;
        }
    }

    public static final class Companion {
        // Companion Object
    }
}

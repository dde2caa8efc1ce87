/*
 * Shows a selected package as a vertical list. The first row is a header image, and each later row
 * is one package group holding its own nested list of category options. getItemCount adds one row
 * for the header, getItemViewType marks position 0 as the header, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder shifts the position back by one to index the group list.
 * Each group row hands its category list to a new ViewSelectedPackageItemRowAdapter, while the
 * header loads packageImageUrl through Picasso or falls back to a placeholder drawable.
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

import com.app.nebby_user.modal.OrderSummary;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.squareup.picasso.MemoryPolicy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewSelectedPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * This is the same list object the constructor receives, and row count and group contents are
     * read from it on every call, so it must not shrink without the adapter being notified.
     */
    private final List<OrderSummary.pkgLstSngl> list;

    public static final Companion Companion = new Companion();
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * A relative image path that onBindViewHolder appends to a fixed base address; null or empty
     * selects the no-image drawable instead of a network load.
     */
    private final String packageImageUrl;

    // One extra row for the header at position 0.
    @Override
    public int getItemCount() {
        return this.list.size() + 1;
    }

    /**
     * Position 0 is always the header; every other position is a group row, for example positions
     * 1 to 3 when the list has three groups.
     */
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_GROUP : TYPE_ITEM;
    }

    public static final class Companion {
    }

    @SuppressWarnings("unchecked")
    public ViewSelectedPackageAdapter(@NotNull Context context, @NotNull List<? extends OrderSummary.pkgLstSngl> list, @NotNull String packageImageUrl) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(packageImageUrl, "packageImageUrl");
        this.context = context;
        // The cast only narrows the static element type from the wildcard so get() returns
        // pkgLstSngl; the list itself is kept by reference.
        this.list = (List<OrderSummary.pkgLstSngl>) list;
        this.packageImageUrl = packageImageUrl;
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than TYPE_GROUP gets a group row, so only TYPE_GROUP yields the
        // header.
        if (viewType != TYPE_GROUP) {
            // Inflating with a null parent means the layout root's layout_ attributes are not
            // applied against the RecyclerView.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pckg_grp_item, (ViewGroup) null);
            Intrinsics.checkNotNullExpressionValue(rootView, "LayoutInflater.from(pare\u2026yout.pckg_grp_item, null)");
            return new ItemRowHolder(rootView);
        }
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pckg_header_item, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(headerView, "LayoutInflater.from(pare\u2026t.pckg_header_item, null)");
        return new ItemGroupHeader(headerView);
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean isEmpty;
        if (holder instanceof ItemRowHolder) {
            ItemRowHolder itemRowHolder = (ItemRowHolder) holder;
            // Group rows start after the header row.
            OrderSummary.pkgLstSngl pkgLstSngl = (OrderSummary.pkgLstSngl) this.list.get(position - 1);
            itemRowHolder.getTextView().setText(pkgLstSngl.grpNm);
            List<OrderSummary.catList> catList = pkgLstSngl.catList;
            Intrinsics.checkNotNullExpressionValue(catList, "itemRowList.catList");
            // A fresh nested adapter and layout manager are created on every bind, so a recycled
            // row shows the current group's categories and not the ones it showed before.
            ViewSelectedPackageItemRowAdapter viewSelectedPackageItemRowAdapter = new ViewSelectedPackageItemRowAdapter(this.context, catList);
            itemRowHolder.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.context));
            itemRowHolder.getRecyclerView().setAdapter(viewSelectedPackageItemRowAdapter);
        } else if (holder instanceof ItemGroupHeader) {
            final ItemGroupHeader itemGroupHeader = (ItemGroupHeader) holder;
            CharSequence charSequence = this.packageImageUrl;
            // A null or zero-length path skips Picasso and returns early, leaving the header on
            // the local no-image drawable.
            if (charSequence == null || charSequence.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty) {
                itemGroupHeader.getImgHeader().setImageResource(R.drawable.no_image_placeholder);
                return;
            }
            Picasso picasso = Picasso.get();
            RequestCreator requestCreator = picasso.load("https://media.example/" + this.packageImageUrl);
            // NO_CACHE makes Picasso skip its memory cache for both read and write, so each bind
            // fetches the header image again; banner_placeholder shows while it loads.
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
            requestCreator.placeholder(R.drawable.banner_placeholder);
            requestCreator.into(itemGroupHeader.getImgHeader(), new Callback() {
                @Override
                public void onError(Exception e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    // A failed load replaces the placeholder with the same no-image drawable used
                    // for an empty path.
                    itemGroupHeader.getImgHeader().setImageResource(R.drawable.no_image_placeholder);
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

    /**
     * Holder for a group row: the title view shows grpNm and the nested RecyclerView lists that
     * group's categories.
     */
    public static final class ItemRowHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RecyclerView recyclerView;

        public ItemRowHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View titleView = itemView.findViewById(R.id.customTextView2);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.customTextView2)");
            this.textView = (TextView) titleView;
            View listView = itemView.findViewById(R.id.recycler_view_list);
            Intrinsics.checkNotNullExpressionValue(listView, "itemView.findViewById(R.id.recycler_view_list)");
            this.recyclerView = (RecyclerView) listView;
        }

        public final RecyclerView getRecyclerView() {
            return this.recyclerView;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }

    /**
     * Holder for the header row, exposing the single ImageView the header image is loaded into.
     */
    public static final class ItemGroupHeader extends RecyclerView.ViewHolder {
        private ImageView imgHeader;

        public ItemGroupHeader(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.headerImage);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.headerImage)");
            this.imgHeader = (ImageView) findViewById;
        }

        public final ImageView getImgHeader() {
            return this.imgHeader;
        }
    }
}

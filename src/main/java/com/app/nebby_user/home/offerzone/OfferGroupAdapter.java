/*
 * Lists an offer's categories as rows, each with a name and an icon. Icons are loaded through
 * Picasso from an asset base URL followed by the row's iconUrl. A tapped row reports its category
 * name and id to the subCtgryInterface given at construction, which OfferGroupActivity implements.
 */
package com.app.nebby_user.home.offerzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oceana.bm.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class OfferGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<CtgryObj> ctgryList;
    private subCtgryInterface ofrGrpInterface;

    /**
     * Arguments arrive as name first, then id.
     */
    public interface subCtgryInterface {
        void onSubCtgrySelected(String categoryName, String categoryId);
    }

    /**
     * Caches the row's three child views so that a bind does not have to search the layout again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private ImageView imgLogo;
        private RelativeLayout parentLayout;

        public ViewHolder(View view) {
            super(view);
            this.txtName = (TextView) view.findViewById(R.id.txtName);
            this.imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
            this.parentLayout = (RelativeLayout) view.findViewById(R.id.parentLayout);
        }

        public final RelativeLayout getParentLayout() {
            return this.parentLayout;
        }

        public final ImageView getImgLogo() {
            return this.imgLogo;
        }

        public final TextView getTxtName() {
            return this.txtName;
        }
    }

    /**
     * Keeps a reference to the caller's list instead of a copy, and getItemCount reads its current
     * size.
     */
    public OfferGroupAdapter(Context context, List<? extends CtgryObj> list, subCtgryInterface offerGroup_SubctgryInterface) {
        this.context = context;
        this.ctgryList = (List<CtgryObj>) list;
        this.ofrGrpInterface = offerGroup_SubctgryInterface;
    }

    public final subCtgryInterface getOfrGrpInterface() {
        return this.ofrGrpInterface;
    }

    public int getItemCount() {
        return this.ctgryList.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_subctgry_item, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final CtgryObj ctgryObj = this.ctgryList.get(i);
            // A row without iconUrl starts no load, and a recycled view is reset to the
            // placeholder.
            if (ctgryObj.iconUrl != null) {
                RequestCreator load = Picasso.get().load("https://assets.example/" + ctgryObj.iconUrl);
                load.fit();
                load.centerCrop();
                load.placeholder(R.drawable.placeholder);
                // No completion callback is attached to the icon load.
                load.into(holder.getImgLogo(), null);
            } else {
                Picasso.get().cancelRequest(holder.getImgLogo());
                holder.getImgLogo().setImageResource(R.drawable.placeholder);
            }
            holder.getTxtName().setText(ctgryObj.catNm);
            // A new listener is set on every bind and holds this row's item, so a recycled view
            // reports its current row rather than an earlier one.
            holder.getParentLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Passes catNm before catId, matching the order in the interface.
                    getOfrGrpInterface().onSubCtgrySelected(ctgryObj.catNm, ctgryObj.catId);
                }
            });
        }
    }

}

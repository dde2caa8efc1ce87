/*
 * Shows favourite vendors as a list in which at most one row can be chosen. Each row shows a name,
 * a rating and a picture loaded with Picasso, and rowIndex records which position is chosen.
 * Tapping a row stores its position, tells the listener and redraws every row, so only that row
 * shows the chosen look. The close icon clears the choice and tells the listener of the removal.
 */
package com.app.nebby_user.category.buynow;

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

public final class FavVendorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<VerifyRadiusModel.dataLst> dataLst;

    /**
     * Position of the chosen row, or null when none is chosen; every bind compares its own
     * position against it to pick the chosen or the plain look.
     */
    private Integer rowIndex;

    private final FavVendorInterface vendorInterface;

    /**
     * Holds the same listener as vendorInterface, passed in through the constructor; the click
     * handlers read it through getVenInterface.
     */
    private FavVendorInterface venInterface;

    @Override
    public int getItemCount() {
        return this.dataLst.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the layout_* attributes on the item's root are not applied
        // against the RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favvendor_items, (ViewGroup) null);
        return (new ViewHolder(inflate));
    }

    public FavVendorAdapter(List<VerifyRadiusModel.dataLst> dataLst, FavVendorInterface vendorInterface) {
        this.dataLst = dataLst;
        this.vendorInterface = vendorInterface;
        this.venInterface = vendorInterface;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout bookNowContainer;
        private ImageView bookNowTick, imgClose, imgLogo;
        private TextView btnBookNow, ratingNumber, txtName;

        public final RelativeLayout getBookNowContainer() {
            return this.bookNowContainer;
        }

        public final ImageView getBookNowTick() {
            return this.bookNowTick;
        }

        public final TextView getBtnBookNow() {
            return this.btnBookNow;
        }

        public final ImageView getImgClose() {
            return this.imgClose;
        }

        public final ImageView getImgLogo() {
            return this.imgLogo;
        }

        public final TextView getRatingNumber() {
            return this.ratingNumber;
        }

        public final TextView getTxtName() {
            return this.txtName;
        }

        public ViewHolder(View view) {
            super(view);
            View logoView = view.findViewById(R.id.imgLogo);
            this.imgLogo = (ImageView) logoView;
            View nameView = view.findViewById(R.id.txtName);
            this.txtName = (TextView) nameView;
            View bookNowView = view.findViewById(R.id.btnBookNow);
            this.btnBookNow = (TextView) bookNowView;
            View ratingView = view.findViewById(R.id.rating);
            this.ratingNumber = (TextView) ratingView;
            View contentView = view.findViewById(R.id.lytcontent);
            this.bookNowContainer = (RelativeLayout) contentView;
            View chooseView = view.findViewById(R.id.imgChoose);
            this.bookNowTick = (ImageView) chooseView;
            View closeView = view.findViewById(R.id.imgClose);
            this.imgClose = (ImageView) closeView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {

            final VerifyRadiusModel.dataLst favObj = this.dataLst.get(position);

            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.getTxtName().setText(favObj.getGovtIdNm());

            // The rating int is appended to fixed text, so a rating of 4 shows as Rating 4.
            holder.getRatingNumber().setText("Rating " + String.valueOf(favObj.getRating()));


            favObj.getGovtIdPic();
            if (favObj.getGovtIdPic() != null) {
                // The picture path is appended to a fixed media base address. The placeholder
                // shows while Picasso loads the image, and the null callback means the result of
                // the load is not observed.
                RequestCreator load = Picasso.get().load("https://media.storage.example/" + favObj.getGovtIdPic());

                load.placeholder(R.drawable.progress_animation);
                load.into(holder.getImgLogo(), null);

            } else {
                // Cancelling first matters for recycled holders: a load still pending from an
                // earlier row would otherwise land on this image after the default picture is set.
                Picasso.get().cancelRequest(holder.getImgLogo());
                holder.getImgLogo().setImageResource(R.drawable.default_user);
            }

            holder.getBookNowContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position captured at bind time becomes the choice; notifyDataSetChanged
                    // then rebinds all rows, so the row chosen before reverts to the plain look.
                    rowIndex = position;
                    FavVendorInterface venInterface = getVenInterface();
                    if (venInterface != null) {
                        venInterface.vendorBookNowClick(favObj);
                    }
                    notifyDataSetChanged();
                }
            });

            // rowIndex.equals boxes position and compares by value, so the check holds for any
            // position, not only for small cached Integer values.
            if (rowIndex == null || !rowIndex.equals(position)) {
                holder.getBookNowContainer().setBackgroundResource(R.drawable.black_back);
                holder.getBtnBookNow().setVisibility(View.VISIBLE);
                holder.getBookNowTick().setVisibility(View.GONE);
                holder.getImgClose().setVisibility(View.GONE);
            } else {
                holder.getBookNowContainer().setBackgroundResource(R.drawable.black_back_choose);
                holder.getBtnBookNow().setVisibility(View.GONE);
                holder.getBookNowTick().setVisibility(View.VISIBLE);
                holder.getImgClose().setVisibility(View.VISIBLE);
            }

            holder.getImgClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The close icon is visible only on the chosen row, so this resets that row
                    // directly and clears rowIndex without a full redraw; the other rows already
                    // have the plain look.
                    holder.getImgClose().setVisibility(View.GONE);
                    holder.getBookNowContainer().setBackgroundResource(R.drawable.black_back);
                    holder.getBtnBookNow().setVisibility(View.VISIBLE);
                    holder.getBookNowTick().setVisibility(View.GONE);
                    holder.getImgClose().setVisibility(View.GONE);
                    rowIndex = null;
                    FavVendorInterface venInterface = getVenInterface();
                    if (venInterface != null) {
                        venInterface.vendorBookNowRemoveClick();
                    }
                }
            });

        }
    }

    /**
     * Returns the adapter's own list reference, so changes made to it show in the rows after the
     * next redraw.
     */
    public final List<VerifyRadiusModel.dataLst> getDataLst() {
        return this.dataLst;
    }

    public final FavVendorInterface getVenInterface() {
        return this.venInterface;
    }

    /**
     * Sets the chosen position without a redraw; the caller needs notifyDataSetChanged or a rebind
     * before the rows change their look.
     */
    public final void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

}

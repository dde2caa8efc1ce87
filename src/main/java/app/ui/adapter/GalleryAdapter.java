/*
 * Shows gallery images, each with a delete icon and tap-to-preview. Both taps pass the bound
 * UsrGlry to GalleryActionListener. An image with a path loads through CommonUtils helpers from a
 * storage base URL, with a placeholder while loading. An image without a path shows only the
 * placeholder drawable. The list starts empty and the caller fills it, and the constructor's
 * context argument is not kept.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.UsrGlry;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GalleryActionListener listener;
    /**
     * The caller must fill this list and notify the adapter itself.
     */
    public List<UsrGlry> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.item_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(!(holder instanceof GalleryViewHolder)) {
            return;
        }

        final UsrGlry image = items.get(position);
        RequestCreator request;
        // CommonUtils builds the request from the base URL and the image path, and the placeholder
        // shows until Picasso finishes.
        if(image.path != null) {
            Picasso instance = Picasso.get();
            request = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://storage.app-media.example/"), image.path, instance);
            request.fit();
            request.centerCrop();
            request.placeholder(R.drawable.placeholder);
        } else {
            // With no path, the placeholder drawable is the image itself, so the row never shows
            // an empty view.
            request = Picasso.get().load(R.drawable.placeholder);
        }

        // A null callback means no notification on success or failure.
        request.into(((GalleryViewHolder)holder).imageView, null);

        // delete image
        ((GalleryViewHolder)holder).deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the same UsrGlry this row was bound to, captured in the final
                // local.
                listener.onDeleteClick(image);
            }
        });

        // image preview
        ((GalleryViewHolder)holder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(image);
            }
        });
        ((GalleryViewHolder)holder).deleteView.setVisibility(View.GONE);

    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView, deleteView;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivGalley);
            deleteView = itemView.findViewById(R.id.ivDeletePhoto);
        }
    }

    public interface GalleryActionListener {
        void onDeleteClick(UsrGlry image);
        void onImageClick(UsrGlry image);
    }

    /**
     * The context argument is not stored. The listener must be non-null, because both click
     * handlers call it without a check.
     */
    public GalleryAdapter(Context context, GalleryActionListener listener) {
        items = new ArrayList<>();
        this.listener = listener;
    }


}

/*
 * Shows gallery images in a grid of cards and loads each one by its stored path, with a
 * placeholder when the path is null. Each card gets a status icon, a cross for rejected and a
 * green tick for verified, and a delete control whose visibility follows hideDeleteButtons. Taps
 * on the image or the delete control pass that row's UsrGlry to the GalleryActionListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.UsrGlry;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class GalleryStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public GalleryActionListener listener;
    /**
     * Read on every bind. When true, the delete control is shown.
     */
    public boolean hideDeleteButtons;
    /**
     * When true, verified images show no tick at all.
     */
    public boolean hideVerifiedTick;
    
    /**
     * Read by position in onBindViewHolder. The constructor replaces this initial list with
     * another empty one.
     */
    public List<UsrGlry> images = new ArrayList<>();

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout deleteLayout;
        public ImageView image;
        public ImageView tickIcon;

        public GalleryViewHolder(@NonNull View view) {
            super(view);
            deleteLayout = view.findViewById(R.id.lytDel);
            image = view.findViewById(R.id.ivGalley);
            tickIcon = view.findViewById(R.id.ivTick);
        }
    }

    /**
     * Starts with no images and keeps the listener that the click handlers call.
     */
    public GalleryStatusAdapter(Context context, GalleryActionListener listener) {
        images = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryViewHolder) {
            final UsrGlry glry = images.get(position);
            final GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            // A stored path is loaded scaled to the image view's bounds and cropped to fill it. A
            // null path shows the placeholder drawable instead.
            if (glry.path != null) {
                RequestCreator requestCreator = Picasso.get().load("https://storage.example/" + glry.path);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(galleryViewHolder.image, new Callback() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            } else {
                Picasso.get().load(R.drawable.placeholder).into(galleryViewHolder.image, null);
            }

            // Both click handlers capture the UsrGlry bound at this position, so a tap reports
            // that exact object.
            galleryViewHolder.deleteLayout.setOnClickListener(v -> listener.onDeleteClick(glry));
            // A null status, or one matching none of the three checks below, hides the tick
            // icon.
            galleryViewHolder.tickIcon.setVisibility(View.GONE);
            // The status is compared case-insensitively. Uploaded keeps the icon hidden, Rejected
            // shows a cross, and Verified shows a green tick unless hideVerifiedTick is set.
            if (glry.glryImgSts != null) {
                if (glry.glryImgSts.equalsIgnoreCase("Uploaded")) {
                    galleryViewHolder.tickIcon.setVisibility(View.GONE);
                }
                if (glry.glryImgSts.equalsIgnoreCase("Rejected")) {
                    galleryViewHolder.tickIcon.setImageResource(R.mipmap.cross);
                    galleryViewHolder.tickIcon.setVisibility(View.VISIBLE);
                }
                if (glry.glryImgSts.equalsIgnoreCase("Verified")) {
                    if (hideVerifiedTick) {
                        galleryViewHolder.tickIcon.setVisibility(View.GONE);
                    } else {
                        galleryViewHolder.tickIcon.setImageResource(R.mipmap.green_tick);
                        galleryViewHolder.tickIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            galleryViewHolder.image.setOnClickListener(v -> listener.onImageClick(glry));

            // Despite its name, a true hideDeleteButtons shows the delete control; callers set it
            // true only for the user's own gallery.
            if (hideDeleteButtons) {
                galleryViewHolder.deleteLayout.setVisibility(View.VISIBLE);
            } else {
                galleryViewHolder.deleteLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Receives the tapped gallery entry for either a delete request or an image tap.
     */
    public interface GalleryActionListener {
        void onDeleteClick(UsrGlry glry);

        void onImageClick(UsrGlry glry);
    }
}

/*
 * Shows DataLst categories in a RecyclerView. Each row has a name split over two text views, an
 * icon loaded with Picasso, and a click that hands the row's category to the ctgyClick listener
 * given to the constructor. The list starts empty and is replaced as a whole by setList.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.DataLst;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class AddListingCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DataLst> list = new ArrayList<>();
    private Context context;
    public ctgyClick ctgyClick;

    public interface ctgyClick {
        void onCategoryClick(DataLst category);
    }

    /**
     * Only the reference is swapped, with no copy and no refresh, so the caller must notify the
     * adapter afterwards. A null list would make getItemCount throw.
     */
    public void setList(List<DataLst> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_ctgry_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            DataLst ctgry = list.get(position);
            if (ctgry.getCtgryNm() != null && !ctgry.getCtgryNm().isEmpty()) {
                // A leading "&" of the second part is kept with the first word
                String[] words = ctgry.getCtgryNm().split(" ", 2);
                // A name of one word keeps it whole, with an empty second line.
                String firstWord = words.length == 1 ? words[0] : "";
                String otherWord = "";
                // With two parts, "Home & Garden" gives "Home &" and " Garden" (substring keeps
                // the space after the ampersand), while "Plumbing Services" gives "Plumbing" and
                // "Services".
                if (words.length == 2) {
                    if (words[1].startsWith("&")) {
                        firstWord = words[0] + " &";
                        otherWord = words[1].substring(1);
                    } else {
                        firstWord = words[0];
                        otherWord = words[1];
                    }
                }
                ((ViewHolder) holder).firstWord.setText(firstWord);
                ((ViewHolder) holder).otherWord.setText(otherWord);
            } else {
                ((ViewHolder) holder).firstWord.setText("");
                ((ViewHolder) holder).otherWord.setText("");
            }
            RequestCreator imageRequest;
            // The icon path is appended to a fixed media base URL. A null path falls back to a
            // bundled drawable.
            if (ctgry.getCtgryIconUrl() != null) {
                imageRequest = Picasso.get().load("https://media.example/" + ctgry.getCtgryIconUrl());
            } else {
                imageRequest = Picasso.get().load(R.drawable.no_image_ctgry);
            }
            // The placeholder is shown while either request loads.
            imageRequest.placeholder(R.drawable.placeholder);
            imageRequest.into(((ViewHolder) holder).ctgryLogo, null);

            ((ViewHolder) holder).layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on every bind, so a recycled holder always reports
                    // the category it currently shows, not one from an earlier position.
                    ctgyClick.onCategoryClick(ctgry);
                }
            });
        }
    }

    /**
     * Looks up the four child views once per inflated dialog_ctgry_item row, so binding does no
     * further view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ctgryLogo;
        public TextView otherWord, firstWord;
        public RelativeLayout layoutMain;


        public ViewHolder(View itemView) {
            super(itemView);
            ctgryLogo = itemView.findViewById(R.id.imgLogo);
            firstWord = itemView.findViewById(R.id.textName);
            otherWord = itemView.findViewById(R.id.txtother);
            layoutMain = itemView.findViewById(R.id.layoutMain);
        }
    }

    /**
     * The list starts empty, so the adapter shows no rows until setList is called.
     */
    public AddListingCategoryAdapter(final Context context, ctgyClick ctgyClick) {
        this.context = context;
        this.list = new ArrayList<>();
        this.ctgyClick = ctgyClick;
    }
}

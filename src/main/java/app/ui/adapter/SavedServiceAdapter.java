/*
 * Shows saved service entries as rows with a parent category name, an icon, and either an add or
 * an edit control. Rows whose child tree is null offer add, which starts Instant_Bid_Activity with
 * the category id, list id and category name. Other rows offer edit, which starts the same
 * activity with isEdit set and the child tree sent as JSON. Items start empty and are filled by
 * callers. The edit path casts the listener to Instant_Bid_Cat_list_Activity, so it must be that
 * activity.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.EvteRia.Instant_Bid_Activity;
import com.app.nebby_user.EvteRia.Instant_Bid_Cat_list_Activity;
import com.app.nebby_user.modal.SavedServiceList;
import com.google.gson.Gson;
import com.oceana.bm.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.evteria.ui.SavedServiceTypeToken;
import app.support.util.CommonUtils;
import com.squareup.picasso.Picasso;

public class SavedServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list; binding and getItemCount read it directly, so callers who replace
     * or change it must notify the adapter.
     */
    public List<SavedServiceList.DataLst> items;
    /**
     * Read only by the edit click handler, which casts it to Instant_Bid_Cat_list_Activity and
     * uses it both as the Intent's Context and to start the activity.
     */
    public SavedServiceListener listener;
    /**
     * Used by the add click handler to build and start its Intent.
     */
    public Context context;

    public SavedServiceAdapter(Context context, SavedServiceListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.bid_cat_item, parent, false);
        return new SavedServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SavedServiceViewHolder) {
            SavedServiceViewHolder viewHolder = (SavedServiceViewHolder) holder;
            // Declared final so the click handlers created below capture the item bound at this
            // position.
            final SavedServiceList.DataLst item = items.get(position);
            if (item.getPrntCatNm() != null) {
                viewHolder.nameText.setText(item.getPrntCatNm());
            } else {
                // A null name clears the text, so a recycled row does not keep another item's
                // category name.
                viewHolder.nameText.setText(null);
            }
            // No image is requested for a null getSrvcImg; the row shows the layout's placeholder
            // instead of a recycled row's previous icon.
            if (item.getSrvcImg() != null){
                String imageUrl = "https://media.example/" + item.getSrvcImg();
                // No placeholder or callback is set, so the previous drawable stays visible until
                // the new image arrives.
                Picasso.get().load(imageUrl).into(viewHolder.iconView, null);
            } else {
                // Cancelling keeps a load still running for this holder's earlier item from
                // overwriting the no-image icon set next.
                Picasso.get().cancelRequest(viewHolder.iconView);
                viewHolder.iconView.setImageResource(R.drawable.no_image_ctgry);
            }

            // Exactly one control is visible per row: add when getChildTree is null, edit
            // otherwise, including for an empty list.
            if (item.getChildTree() == null){
                viewHolder.addLayout.setVisibility(View.VISIBLE);
                viewHolder.editLayout.setVisibility(View.GONE);
            } else {
                viewHolder.editLayout.setVisibility(View.VISIBLE);
                viewHolder.addLayout.setVisibility(View.GONE);
            }

            // New listeners are set on every bind, so a click always acts on the item most
            // recently bound to this holder.
            viewHolder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add path sends only the three ids and name and never sets isEdit.
                    Intent intent = new Intent(context, Instant_Bid_Activity.class);
                    intent.putExtra("catId", item.getPrntCatId());
                    intent.putExtra("lstId", item.getId());
                    intent.putExtra("catName", item.getPrntCatNm());
                    context.startActivity(intent);
                }
            });
            viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Values are read at click time, so changes made to the item after binding are
                    // included.
                    List<SavedServiceList.ChildTree> childTree = item.getChildTree();
                    String id = item.getId();
                    String catId = item.getPrntCatId();
                    String catName = item.getPrntCatNm();
                    Instant_Bid_Cat_list_Activity activity = (Instant_Bid_Cat_list_Activity) listener;
                    // Gson writes the child tree using the Type supplied by SavedServiceTypeToken,
                    // and the receiver gets it as a JSON string under the childTree key.
                    Type type = new SavedServiceTypeToken(activity).getType();
                    Intent intent = new Intent(activity, Instant_Bid_Activity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("childTree", new Gson().toJson(childTree, type));
                    intent.putExtra("catId", catId);
                    intent.putExtra("lstId", id);
                    intent.putExtra("catName", catName);
                    activity.startActivity(intent);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // One row per saved service; an empty list shows no rows.
        return items.size();
    }

    public static class SavedServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconView;
        public LinearLayout addLayout, editLayout;

        /**
         * Views are looked up once per inflated row; the add and edit layouts found here are the
         * ones whose visibility binding toggles.
         */
        public SavedServiceViewHolder(View view) {
            super(view);
            RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.lytService);
            iconView = (ImageView) view.findViewById(R.id.catIcon);
            nameText = (TextView) view.findViewById(R.id.lblCatName);
            addLayout = view.findViewById(R.id.lytAddPrcs);
            editLayout = view.findViewById(R.id.lytEditprcs);

        }
    }

    /**
     * Declares no methods; the edit handler relies on the object passed in being an
     * Instant_Bid_Cat_list_Activity.
     */
    public interface SavedServiceListener {

    }
}

package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartDatabaseHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.support.util.CommonUtils;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.GroupSubCtgryActivity;
import com.app.nebby_user.category.BuyBidContentActivity;
import com.app.nebby_user.modal.DataLst;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sub-categories of a group. Tapping a row clears the current app selection and the
 * cart, stores the chosen category, then opens BuyBidContentActivity for it.
 */
public class GroupSubCtgryAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is filled by the caller through this public field, so the list shows
     * nothing until then.
     */
    public List<DataLst> items = new ArrayList<>();
    public GroupSubCtgryListener listener;

    /**
     * Declares no methods; the click handler reaches the host by casting the listener to
     * GroupSubCtgryActivity instead.
     */
    public interface GroupSubCtgryListener {
    }

    public static class GroupSubCtgryViewHolder
        extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public RelativeLayout parentLayout;


        public GroupSubCtgryViewHolder(View view) {
            super(view);

            this.nameView = view.findViewById(R.id.txtName);
            this.imageView = view.findViewById(R.id.imgLogo);
            this.parentLayout = view.findViewById(R.id.parentLayout);

        }
    }

    /**
     * The listener must be a GroupSubCtgryActivity, since each click casts it to get an Activity
     * for the cart database and the next screen.
     */
    public GroupSubCtgryAdapter(Context context, GroupSubCtgryListener callBack) {

        this.listener = callBack;
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int, List)}
     * . Since it will be re-used to display
     * different
     * items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.group_subctgry_item, parent, false);

        return new GroupSubCtgryViewHolder(view);
    }


    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this
     * method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which
     * will
     * have the updated adapter position.
     * <p>
     * Override {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int, List)}
     * instead if
     * Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupSubCtgryViewHolder) {
            GroupSubCtgryViewHolder viewHolder = (GroupSubCtgryViewHolder) holder;

            final DataLst dataLst = items.get(position);

            if (dataLst.getCtgryIconUrl() != null) {
                // The icon path is appended to a fixed image base, so it must be a relative path
                // without its own host. The image is cached after the first load.
                RequestCreator request = Picasso.get().load("https://images.example/" + dataLst.getCtgryIconUrl());
                request.fit();
                request.centerCrop();
                request.placeholder(R.drawable.placeholder);
                request.into(viewHolder.imageView, null);


            }
            if(dataLst.getCtgryNm()!=null){
                viewHolder.nameView.setText(dataLst.getCtgryNm());
            }
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Throws ClassCastException here if the listener given to the constructor is
                    // not a GroupSubCtgryActivity.
                    Activity activity = (GroupSubCtgryActivity) listener;
                    if (dataLst != null) {
                        // Start a fresh selection: reset app state and empty the cart before opening the category
                        ((BmApplication) activity.getApplicationContext()).clearParentPrefs();
                        BmApplication.getInstance().logTotalCategory();
                        BmApplication.getInstance().logCategory(dataLst.getCtgryNm());
                        // A null where-clause deletes every row, so the whole cart table is
                        // emptied, not just this category's items.
                        CartDatabaseHelper cartHelper = new CartDatabaseHelper(activity);
                        cartHelper.getWritableDatabase().delete("cart", null, null);
                        cartHelper.close();
                        // The category id and name are stored only after the resets above, so
                        // those calls cannot overwrite the new choice.
                        BmApplication.getInstance().setCategoryParentId(dataLst.getCtgryId());
                        BmApplication.getInstance().setCategoryParentName(dataLst.getCtgryNm());
                        Intent intent = new Intent(activity, BuyBidContentActivity.class);
                        // The whole item goes to the next screen as JSON text, with its name also
                        // sent as a separate extra.
                        intent.putExtra("dataLst", dataLst.getCtgryId());
                        intent.putExtra("ctgryName", dataLst.getCtgryNm());
                        activity.startActivity(intent);
                    }

                }
            });

        }
    }



    @Override
    public int getItemCount() {
        return
              items.size();

    }
}

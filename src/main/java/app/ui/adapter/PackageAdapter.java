/*
 * Lists package groups beneath a single header image. Position 0 is the header, and each later
 * position shows one pckgCtgryObj with its title and a nested vertical list of that group's
 * categories; isList decides which nested adapter is built. The packages list and imageUrl are
 * public fields that the caller sets. packages must be assigned before the RecyclerView asks for
 * the item count, since the constructor leaves it null.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.modal.pckgCtgryObj;
import com.oceana.bm.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Callback;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context context;
    public boolean isList = false;
    /**
     * Passed only to CategoryCheckAdapter, so it has no effect when isList is false.
     */
    public boolean showFlag = false;
    public List<pckgCtgryObj> packages;
    public PackageOptionAdapter.OptionClickListener clickListener;
    /**
     * Relative path of the header image; null shows the no-image drawable without making a
     * request.
     */
    public String imageUrl;
    /**
     * Reassigned on each group bind in option mode, so it refers to the adapter of the most
     * recently bound group, not to all groups.
     */
    public PackageOptionAdapter groupAdapter;

    public PackageAdapter(Context context, PackageOptionAdapter.OptionClickListener clickListener, boolean isList,boolean showFlag) {
        this.context = context;
        this.clickListener = clickListener;
        this.isList = isList;
        this.showFlag = showFlag;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = CommonUtils.inflateLayout(parent, R.layout.pckg_grp_item, null);
            return new GroupViewHolder(view);
        } else if (viewType == 0) {
            View view = CommonUtils.inflateLayout(parent, R.layout.pckg_header_item, null);
            return new HeaderViewHolder(view);
        }

        // getItemViewType returns only 0 or 1, so this return is not reached through RecyclerView.
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: three groups give an item count of 4, with the groups at
        // positions 1 to 3.
        return packages.size() + 1;
    }




    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerImage;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.headerImage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else
            return 1;
    }


    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView itemList;
        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.customTextView2);
            itemList = itemView.findViewById(R.id.recycler_view_list);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // Subtracts one to skip the header, so position 1 binds packages[0] and the last
            // position binds the last group.
            pckgCtgryObj groupmodel = packages.get(position - 1);
            groupmodel.getGrpNm();
            groupViewHolder.titleView.setText(groupmodel.getGrpNm());

            // A new nested adapter is built on every bind. isList selects the checkbox adapter,
            // which receives showFlag, or PackageOptionAdapter, which receives the click listener.
            if (isList) {
                CategoryCheckAdapter adapter = new CategoryCheckAdapter(context, groupmodel.getCatList(),groupmodel.pkgId,groupmodel.pkgQty,showFlag);
                // A new layout manager and adapter replace whatever the recycled nested list held
                // for its previous group.
                groupViewHolder.itemList.setLayoutManager(new LinearLayoutManager(context));
                groupViewHolder.itemList.setAdapter(adapter);

            } else {

                // Each group's category list, package id and quantity go to its own option
                // adapter, with the shared click listener reporting selections back to the caller.
                groupAdapter = new PackageOptionAdapter(context, groupmodel.getCatList(),groupmodel.pkgId,groupmodel.pkgQty, clickListener);
                groupViewHolder.itemList.setLayoutManager(new LinearLayoutManager(context));
                groupViewHolder.itemList.setAdapter(groupAdapter);
            }

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            if (imageUrl != null) {
                Picasso l = Picasso.get();
                RequestCreator request = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://assets.example/"), imageUrl, l);
                // NO_CACHE skips reading from and writing to Picasso's memory cache, so each
                // rebind loads the header again instead of reusing a bitmap held in memory.
                request.memoryPolicy(MemoryPolicy.NO_CACHE);
                request.placeholder(R.drawable.banner_placeholder);
                request.into(viewHolder.headerImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed load swaps the placeholder for the no-image drawable, the same
                        // result as a null imageUrl.
                        viewHolder.headerImage.setImageResource(R.drawable.no_image_placeholder);
                    }
                });
            } else {
                viewHolder.headerImage.setImageResource(R.drawable.no_image_placeholder);
            }
        }
    }

}

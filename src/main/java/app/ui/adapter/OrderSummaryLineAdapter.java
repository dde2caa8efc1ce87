/*
 * Binds each OrderSummary into one row: a repair flag, a popup-quantity list, the name, an
 * optional price, a description, a unit, quantity or delete controls chosen by the summary type,
 * an HTML info panel and an edit-package link. Plus, minus, delete and repair-flag taps go back
 * through SummaryActionListener, while the edit-package link starts ViewPackageActivity1 itself.
 * OrderSummaryChildAdapter builds one of these per category row, then assigns orderSummaries and
 * showPrice before attaching it. In each bind the packageMode block runs last, so its visibility
 * settings override those made by the type branch.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;
import com.app.nebby_user.BmApplication;
import com.app.nebby_user.ViewPackageActivity1;
import com.app.nebby_user.modal.OrderSummary;
import com.app.nebby_user.modal.ctgryOption;
import com.app.nebby_user.modal.pckgCtgryObj;
import com.google.gson.Gson;
import com.oceana.bm.R;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Adapter for order summary lines. In packageMode, quantities are shown read-only and can't be
 * stepped.
 */
public class OrderSummaryLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for layout managers, resources, and starting the package screen.
     */
    public Context context;
    /**
     * Callers replace this list wholesale; the constructor only supplies an empty one so
     * getItemCount works before assignment.
     */
    public List<OrderSummary> orderSummaries;
    /**
     * Tapping plus, minus or delete dereferences this, so it must be non-null whenever those
     * controls can be shown.
     */
    public SummaryActionListener listener;
    /**
     * Fixed at construction. It hides the steppers and delete control, and it is forwarded to the
     * package screen as the "mode" extra.
     */
    public boolean packageMode;
    public DecimalFormat priceFormat;

    /**
     * Defaults to false, so prices stay hidden unless this is set before binding.
     */
    public boolean showPrice;


    /**
     * The add callback gets the quantity and type strings exactly as stored in the summary, so any
     * parsing or incrementing is left to the implementation.
     */
    public interface SummaryActionListener {
        void summaryMinusQtyClick(String cartId, String catId);
        void summaryaddQtyClick(String id, String title, String qty, String type);
        void inspectionDialog();
    }

    /**
     * Views are looked up once per inflated row and reused when RecyclerView recycles it, so each
     * bind must reset every visibility and text it depends on.
     */
    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNameText,quantityText,quantityDetailText,deleteText,unitText,bidPriceText;
        public LinearLayout quantityLayout;
        public WebView infoWebView;
        public ImageView plusButton, minusButton;
        public View divider2,divider1;
        public TextView repairFlagText , crossText,editPackageText;
        public RecyclerView popupRecycler;



        public SummaryViewHolder(View itemView) {
            super(itemView);
            divider1 = itemView.findViewById(R.id.view);
            divider2 = itemView.findViewById(R.id.view1);
            repairFlagText = itemView.findViewById(R.id.txtrepairFlag);
            crossText = itemView.findViewById(R.id.txtCross);
            editPackageText = itemView.findViewById(R.id.txtEdtPkg);

            ImageView infoButton=itemView.findViewById(R.id.info);

            bidPriceText=itemView.findViewById(R.id.bidPrice);

            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view_list);

            itemNameText=itemView.findViewById(R.id.ctgryItem);

            quantityText=itemView.findViewById(R.id.ctgryqty);

            quantityDetailText=itemView.findViewById(R.id.ctgryqtydt);

            TextView partOfDatailText=itemView.findViewById(R.id.ctgryPrnt);

            quantityLayout=itemView.findViewById(R.id.lytQty);

            minusButton=itemView.findViewById(R.id.qtyMinus);

            plusButton=itemView.findViewById(R.id.qtyPlus);

            deleteText=itemView.findViewById(R.id.imgDelete);

            TextView partOfText=itemView.findViewById(R.id.prntCtgry);

            TextView unitLabel=itemView.findViewById(R.id.text2);

            TextView quantityLabe=itemView.findViewById(R.id.text3);

            TextView dropLabe=itemView.findViewById(R.id.text4);

            unitText=itemView.findViewById(R.id.txtUnit);

            LinearLayout quantityLayout1=itemView.findViewById(R.id.lyt);

            LinearLayout quantityLayout2=itemView.findViewById(R.id.lyt);

            infoWebView=itemView.findViewById(R.id.infoItem);



            // Gets a fresh PopUpQuantityAdapter on each bind, or null when the summary has no
            // field objects.
            popupRecycler = itemView.findViewById(R.id.rcyPopup);


        }
    }


    /**
     * "0.#" drops a zero fraction and keeps at most one decimal: 250.0 shows "250" and 12.34 shows
     * "12.3".
     */
    public OrderSummaryLineAdapter(Context context, SummaryActionListener listener, boolean packageMode) {
        this.context = context;
        this.listener = listener;
        this.orderSummaries = new ArrayList<>();
        this.packageMode = packageMode;
        priceFormat = new DecimalFormat("0.#");
    }

    @Override
    public int getItemCount() {
        // No null check here, so orderSummaries must be non-null.
        return orderSummaries.size();
    }

    /**
     * A single layout serves every row, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = CommonUtils.inflateLayoutAttach(parent, R.layout.new_smarysubchild_item, parent, false);
        return new SummaryViewHolder(view);
    }



    /**
     * The steps run in a fixed order: content first, then the type-based visibility, then click
     * handlers, then the packageMode overrides. Moving the packageMode block earlier would let the
     * type branch undo it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every row inflates the same layout, so the cast always holds.
        final SummaryViewHolder viewHolder = (SummaryViewHolder) holder;

        if (orderSummaries != null) {

            // Final so the click handlers below capture this position's item; they are replaced on
            // each bind, so a recycled row never reports a previous item.
            final OrderSummary summary = orderSummaries.get(position);

            // Only the text "true", in any case, shows the repair flag.
            if (summary.repairflg != null && !summary.repairflg.isEmpty() && summary.repairflg.equalsIgnoreCase("true")) {
                viewHolder.repairFlagText.setVisibility(View.VISIBLE);

            } else {
                viewHolder.repairFlagText.setVisibility(View.GONE);
            }


            // Only the first field object feeds the popup list. When the list is null or empty,
            // the popup recycler is cleared.
            if (summary.catFldObjLst != null && !summary.catFldObjLst.isEmpty()) { // Check if catFldObjLst is not empty
                PopUpQuantityAdapter popUpQuantityAdapter = new PopUpQuantityAdapter(context, summary.catFldObjLst.get(0).popUpQuan,
                        summary.catFldObjLst.get(0).label);
                viewHolder.popupRecycler.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.popupRecycler.setAdapter(popUpQuantityAdapter);
            } else {
                viewHolder.popupRecycler.setAdapter(null);
            }

            // This handler tolerates a null listener, but the quantity and delete handlers below
            // need one.
            viewHolder.repairFlagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.inspectionDialog();
                    }


                }
            });


            // A null catNm makes the TextView show nothing.
            viewHolder.itemNameText.setText(summary.catNm);

            if (showPrice) {
                viewHolder.bidPriceText.setVisibility(View.VISIBLE);
                // The rs string resource, a space, then the formatted price, so a price of 1499.0
                // is rendered as the resource text followed by "1499".
                viewHolder.bidPriceText.setText(context.getResources().getString(R.string.rs)+ " " + priceFormat.format(summary.price));

            } else {
                viewHolder.bidPriceText.setVisibility(View.GONE);
            }

            // A null or empty description removes the line entirely rather than leaving blank
            // space.
            if (summary.dscrbMr != null && !summary.dscrbMr.isEmpty()) {
                viewHolder.quantityDetailText.setVisibility(View.VISIBLE);
                viewHolder.quantityDetailText.setText(summary.dscrbMr);
            } else {
                viewHolder.quantityDetailText.setVisibility(View.GONE);
            }


            if (summary.catFlds != null) {

                Gson gson = new Gson();
                ctgryOption categoryOptions = gson.fromJson(summary.catFlds, ctgryOption.class);

            }

            // Both dividers are hidden on every bind, whatever the data.
            viewHolder.divider1.setVisibility(View.GONE);
            viewHolder.divider2.setVisibility(View.GONE);

            // Setting an empty string, rather than skipping, clears a unit left over from a
            // recycled row.
            if (summary.unit != null) {
                viewHolder.unitText.setText(summary.unit);

            } else {
                viewHolder.unitText.setText("");
            }


            // "empty" and "desc" show delete and hide the quantity. "both", "qnty" and "pkg" show
            // the quantity. A null or unknown type (e.g. "popup") shows both, as the row is inflated.
            if (summary.type != null && summary.type.equalsIgnoreCase("empty")) {

                viewHolder.quantityLayout.setVisibility(View.GONE);

                viewHolder.deleteText.setVisibility(View.VISIBLE);

            } else if (summary.type != null && summary.type.equalsIgnoreCase("both")) {

                viewHolder.quantityLayout.setVisibility(View.VISIBLE);

                viewHolder.deleteText.setVisibility(View.GONE);

                viewHolder.quantityText.setText(summary.quantity);

            } else if (summary.type != null && summary.type.equalsIgnoreCase("qnty")) {

                viewHolder.quantityLayout.setVisibility(View.VISIBLE);

                viewHolder.deleteText.setVisibility(View.GONE);

                viewHolder.quantityText.setText(summary.quantity);

            } else if (summary.type!=null && summary.type.equalsIgnoreCase("desc")){

                viewHolder.quantityLayout.setVisibility(View.GONE);

                viewHolder.deleteText.setVisibility(View.VISIBLE);

            }else  if (summary.type!=null && summary.type.equalsIgnoreCase("pkg")){

                viewHolder.quantityLayout.setVisibility(View.VISIBLE);

                viewHolder.deleteText.setVisibility(View.GONE);

                viewHolder.quantityText.setText(summary.quantity);
            } else {

                viewHolder.quantityLayout.setVisibility(View.VISIBLE);

                viewHolder.deleteText.setVisibility(View.VISIBLE);

                viewHolder.quantityText.setText("");
            }

            // The current quantity string is sent unchanged; the listener decides the new value.
            viewHolder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.summaryaddQtyClick(summary.catId,summary.catNm, summary.quantity,summary.type);
                }
            });

            viewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus and delete send the same callback with the cart and category ids.
                    listener.summaryMinusQtyClick(summary.cartId, summary.catId);
                }
            });

            // Delete and minus share one callback, so the listener cannot tell them apart by the
            // call alone.
            viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.summaryMinusQtyClick(summary.cartId, summary.catId);
                }
            });

            // The handler is set on every bind; whether the link can be tapped is decided later by
            // the packageMode block.
            viewHolder.editPackageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String pkgOption = summary.pkgoption;
                    // pkgoption is parsed as a list of pckgCtgryObj and serialised again with the
                    // same type for the next screen.
                    Type type = new TypeToken<List<pckgCtgryObj>>() {}.getType();
                    // The link is only visible when pkgoption is non-empty and not "null", so this
                    // normally has JSON text to parse; text that is not a JSON array of
                    // pckgCtgryObj would make Gson throw here.
                    List<pckgCtgryObj> pckgCtgryObjList = new Gson().fromJson(summary.pkgoption, type);

                    // The package screen reads three extras: "mode", "pkgImgUrl" and "data1", the
                    // last holding the re-serialised option list.
                    Intent intent = new Intent(context, ViewPackageActivity1.class);
                    String pckgImgUrl = summary.pckgImgUrl;
                    // The "mode" extra carries packageMode.
                    intent.putExtra("mode", packageMode);
                    intent.putExtra("pkgImgUrl", summary.pckgImgUrl);
                    intent.putExtra("data1", new Gson().toJson(pckgCtgryObjList, type));
                    context.startActivity(intent);

                }
            });

            // A null or empty info string falls through to a blank page instead.
            if (summary.info!=null && !summary.info.isEmpty()){

                BmApplication app=BmApplication.instance;

                // The style block is prepended so every info snippet renders with the same layout.
                String htmlString= "<style>body {margin: 0;}span {font-size: 15px !important;background-color: #f8f2f2;padding: 10px;display: block;margin-bottom: 0;box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;}ul {list-style-type: none;padding-left: 10px !important;margin-bottom: 0;}ul li {background-image: url(https://web.example/check_icon_new.png);background-repeat: no-repeat;background-size: 4px 4px;margin-bottom: 0px;font-size: 12px;padding: 0;padding-left: 15px;background-position: initial;margin-bottom: 5px;background-position: center;background-position-x: 5px;background-position-y: 3px;margin-bottom: 5px;}ul li:last-child {margin-bottom: 0;}</style>"+ summary.info;
                // Base64 content with the "base64" encoding argument stops '#' and '%' in the
                // markup from being read as URL characters by loadData.
                viewHolder.infoWebView.loadData(Base64.encodeToString(htmlString.getBytes(),Base64.NO_PADDING), "text/html", "base64");
            } else {
                // Loading a blank page clears HTML that a recycled row may still be showing.
                viewHolder.infoWebView.loadUrl("about:blank");
            }



            // In package mode the steppers are INVISIBLE, not GONE, so they keep their space. A
            // null or "0" quantity hides both the number and the cross.
            if (packageMode) {
                // The literal text "null" counts as no package option.
                if (summary.pkgoption != null && !summary.pkgoption.isEmpty() && !summary.pkgoption.equalsIgnoreCase("null")) {
                    viewHolder.editPackageText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.editPackageText.setVisibility(View.GONE);
                }
                // Delete is hidden even for "empty" and "desc" types, overriding the type branch
                // above.
                viewHolder.deleteText.setVisibility(View.GONE);
                viewHolder.plusButton.setVisibility(View.INVISIBLE);
                viewHolder.minusButton.setVisibility(View.INVISIBLE);
                // A resource id of 0 removes the layout's background, so the read-only quantity no
                // longer looks like a stepper.
                viewHolder.quantityLayout.setBackgroundResource(0);
                // The test is a string comparison: "3" shows "3" with the cross, "0" hides both,
                // and text such as "00" would still be shown.
                if (summary.quantity != null && !summary.quantity.equalsIgnoreCase("0")) {
                    viewHolder.quantityText.setVisibility(View.VISIBLE);
                    viewHolder.crossText.setVisibility(View.VISIBLE);
                    viewHolder.quantityText.setText(summary.quantity);

                } else {
                    viewHolder.quantityText.setVisibility(View.GONE);
                    viewHolder.crossText.setVisibility(View.GONE);
                }
            } else {
                // Outside package mode only the edit link changes here; the quantity and delete
                // visibility from the type branch stays as set.
                if (summary.pkgoption != null && !summary.pkgoption.isEmpty() && !summary.pkgoption.equalsIgnoreCase("null")){
                    viewHolder.editPackageText.setVisibility(View.VISIBLE);

                }else {
                    viewHolder.editPackageText.setVisibility(View.GONE);
                }
            }
        }
    }
}

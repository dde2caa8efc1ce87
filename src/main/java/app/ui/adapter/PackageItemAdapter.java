/*
 * Binds one list row per order-summary package, showing its price with the "rs" currency string,
 * its quantity and its name. Taps on plus, minus and edit go to a PackageActionListener, and the
 * readOnly flag set at construction decides whether the quantity buttons show. The listener's
 * methods then act on the package's id, image URL and single strike price.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.util.CommonUtils;

import com.app.nebby_user.modal.OrderSummary;
import com.oceana.bm.R;

import java.text.DecimalFormat;
import java.util.List;

public class PackageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The pattern "0.#" keeps at most one decimal and drops a trailing zero, so 120.0 prints as
     * "120" and 12.34 as "12.3".
     */
    public DecimalFormat priceFormat;
    /**
     * The list is held by reference, so changes the caller makes appear once the adapter is
     * notified.
     */
    public List<OrderSummary.pkgLst> packages;
    public PackageActionListener listener;
    public Context context;
    /**
     * Sent with every plus and minus tap; the value is read when the tap happens, not when the row
     * is bound.
     */
    public String userType;
    /**
     * When true, rows hide the plus and minus buttons, show the cross icon and clear the quantity
     * background.
     */
    public boolean readOnly;

    public PackageItemAdapter(Context context, List<OrderSummary.pkgLst> packages, PackageActionListener listener, boolean readOnly) {
        this.context = context;
        this.packages = packages;
        this.readOnly = readOnly;
        this.listener = listener;
        priceFormat = new DecimalFormat("0.#");
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false flag leaves attaching the row to RecyclerView, which adds it itself.
        View v = CommonUtils.inflateLayoutAttach(parent, R.layout.itemview_pkg_item, parent, false);
        return new PackageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageViewHolder packageHolder = (PackageViewHolder) holder;
        if (packages != null) {
            // Each listener below captures this pkg, and rebinding a recycled holder replaces all
            // three, so a tap always acts on the package currently shown.
            OrderSummary.pkgLst pkg = packages.get(position);
            packageHolder.priceText.setText(
                    context.getResources().getString(R.string.rs) + " " + priceFormat.format(pkg.pkgPrice));
            // String.valueOf turns the numeric quantity into text. Passing a number straight to
            // setText would be read as a resource id.
            packageHolder.quantityText.setText(String.valueOf(pkg.pkgQty));
            packageHolder.categoryText.setText(pkg.pkgNm);
            packageHolder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus and minus send pkgSnglStrikePrice, not the pkgPrice shown in the row,
                    // together with the package id and image URL.
                    listener.pkgAddQty(pkg.pkgSnglStrikePrice, pkg.pkgId, pkg.pckgImgUrl, userType);
                }
            });
            packageHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.pkgMinusQty(pkg.pkgSnglStrikePrice, pkg.pkgId, pkg.pckgImgUrl, userType);
                }
            });
            packageHolder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit passes the package's nested pkgLst list and its image URL so the
                    // listener can show the package contents.
                    listener.viewSelectedPkg(pkg.pkgLst, pkg.pckgImgUrl);
                }
            });


            if (readOnly) {
                packageHolder.plusButton.setVisibility(View.GONE);
                packageHolder.minusButton.setVisibility(View.GONE);
                packageHolder.crossIcon.setVisibility(View.VISIBLE);
                // Resource id 0 removes the quantity layout's background.
                packageHolder.quantityLayout.setBackgroundResource(0);
            } else {
                packageHolder.plusButton.setVisibility(View.VISIBLE);
                packageHolder.minusButton.setVisibility(View.VISIBLE);
                packageHolder.crossIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for the three row taps; plus and minus take the same arguments and differ only in
     * direction.
     */
    public interface PackageActionListener {
        void pkgAddQty(double price, String pkgId, String pckgImgUrl, String userType);

        void viewSelectedPkg(List<OrderSummary.pkgLst> pkgLst, String pckgImgUrl);

        void pkgMinusQty(double price, String pkgId, String pckgImgUrl, String userType);
    }

    /**
     * Looks up the row's views once, when it is created, so binding only sets text, visibility and
     * listeners.
     */
    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryText;
        public TextView priceText;
        public TextView quantityText;
        public ImageView plusButton;
        public ImageView minusButton;
        public TextView crossIcon;
        public TextView editText;
        public LinearLayout quantityLayout;

        public PackageViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) itemView.findViewById(R.id.ctgryItem);
            priceText = (TextView) itemView.findViewById(R.id.bidPrice);
            quantityText = (TextView) itemView.findViewById(R.id.ctgryqty);
            plusButton = (ImageView) itemView.findViewById(R.id.qtyPlus);
            minusButton = (ImageView) itemView.findViewById(R.id.qtyMinus);
            crossIcon = (TextView) itemView.findViewById(R.id.txtCross);
            quantityLayout = (LinearLayout) itemView.findViewById(R.id.lytQty);
            editText=(TextView)itemView.findViewById(R.id.txtEdtPkg);
        }
    }
}

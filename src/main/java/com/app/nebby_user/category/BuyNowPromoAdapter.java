/*
 * Lists buy-now promo codes in a RecyclerView, one row per PromoCodesModal.DataLst, showing the
 * code, the description and a terms link. On bind, rows split on whether the credit type equals
 * "Percentage", ignoring case. Both paths set the same text fields and differ only in the mode
 * number given to each BuyNowPromoClickListener: 0 and 1 for percentage rows, 2 and 3 for the
 * rest, with the even mode on the terms text and the odd mode on the row. Each listener receives
 * this adapter, which exposes callBack, and a Ref.ObjectRef holding the bound item.
 */
package com.app.nebby_user.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.PromoCodesModal;
import com.oceana.bm.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import unnamed.BuyNowPromoClickListener;

public final class BuyNowPromoAdapter extends RecyclerView.Adapter {
    public Promoclick callBack;

    /**
     * Can be null. getItemCount throws in that case, while onBindViewHolder simply skips.
     */
    public List<? extends PromoCodesModal.DataLst> dataLst;



  public BuyNowPromoAdapter(List<? extends PromoCodesModal.DataLst> dataLst, Context context, Promoclick callBack) {

    super();
        // A null context or callBack makes the constructor throw. A null dataLst is accepted.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.dataLst = dataLst;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        List<? extends PromoCodesModal.DataLst> dList = dataLst;
        // A null dataLst makes checkNotNull throw here, the first time the count is requested.
        Intrinsics.checkNotNull(dList);
        dList.size();
        List<? extends PromoCodesModal.DataLst> list = dataLst;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // This uses the same row layout as BidNowPromoAdapter. Inflating with a null root means
        // the root's layout_ attributes are not applied against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocodes_item1, (ViewGroup) null);

        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ut.promocodes_item1,null)");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
         // Valid only because onCreateViewHolder always returns this adapter's ViewHolder.
         ViewHolder holder=(ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends PromoCodesModal.DataLst> list = dataLst;
        // With a null or empty list the row is left as inflated, with no text or listeners.
        if (list != null) {
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
                // The ObjectRef lets the terms and row listeners share a single reference to this
                // position's item.
                final Ref.ObjectRef data = new Ref.ObjectRef();
                List<? extends PromoCodesModal.DataLst> items = dataLst;
                Intrinsics.checkNotNull(items);
                data.element = items.get(position);
                // Any null or differently spelled credit type takes the else path. "percentage"
                // matches, while "Fixed" does not.
                if (((PromoCodesModal.DataLst) data.element).getCreditType() != null
                        && kotlin.text.StringsKt.equals(((PromoCodesModal.DataLst) data.element).getCreditType(), "Percentage", true)) {
                    // Percentage rows require a non-null credit, since it is dereferenced here
                    // before any other check.
                    String.valueOf(((PromoCodesModal.DataLst) data.element).getCredit().doubleValue());
                    // When the promo code is null, the code TextView keeps whatever text it
                    // already had.
                    if (((PromoCodesModal.DataLst) data.element).getPromoCode() != null) {
                        TextView promoCodeView = holder.promoCode;
                        Intrinsics.checkNotNull(promoCodeView);
                        promoCodeView.setText(((PromoCodesModal.DataLst) data.element).getPromoCode());
                        String.valueOf(((PromoCodesModal.DataLst) data.element).getCredit().doubleValue());
                    }
                    if (((PromoCodesModal.DataLst) data.element).getDscrptn() != null) {
                        TextView descView = holder.desctv;
                        Intrinsics.checkNotNull(descView);
                        // The description is shown through toString, and a null description leaves
                        // the field as it was.
                        descView.setText(((PromoCodesModal.DataLst) data.element).getDscrptn().toString());
                        String.valueOf(((PromoCodesModal.DataLst) data.element).getCredit().doubleValue());
                    }
                    // Percentage rows give mode 0 to the terms text and mode 1 to the whole row.
                    holder.Termstxt.setOnClickListener(new BuyNowPromoClickListener(0, this, data));
                    holder.parentLayout.setOnClickListener(new BuyNowPromoClickListener(1, this, data));
                } else {
                    if (((PromoCodesModal.DataLst) data.element).getPromoCode() != null) {
                        TextView promoCodeView = holder.promoCode;
                        Intrinsics.checkNotNull(promoCodeView);
                        promoCodeView.setText(((PromoCodesModal.DataLst) data.element).getPromoCode());
                        // On this path credit is touched only if a promo code or a description
                        // exists.
                        String.valueOf(((PromoCodesModal.DataLst) data.element).getCredit().doubleValue());
                    }
                    if (((PromoCodesModal.DataLst) data.element).getDscrptn() != null) {
                        TextView descView = holder.desctv;
                        Intrinsics.checkNotNull(descView);
                        descView.setText(((PromoCodesModal.DataLst) data.element).getDscrptn().toString());
                        String.valueOf(((PromoCodesModal.DataLst) data.element).getCredit().doubleValue());
                    }
                    // Non-percentage rows use mode 2 for the terms text and mode 3 for the row.
                    holder.Termstxt.setOnClickListener(new BuyNowPromoClickListener(2, this, data));
                    holder.parentLayout.setOnClickListener(new BuyNowPromoClickListener(3, this, data));
                }
            }
        }
    }

    /**
     * Holds the four views found once at creation. A missing id in promocodes_item1 makes
     * checkNotNullExpressionValue throw.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView desctv;
        public final ConstraintLayout parentLayout;
        public final TextView promoCode;
        public final TextView Termstxt;
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View parentView = itemView.findViewById(R.id.parentLayout);
            Intrinsics.checkNotNullExpressionValue(parentView, "itemView.findViewById(R.id.parentLayout)");
            this.parentLayout = (ConstraintLayout) parentView;
            View descView = itemView.findViewById(R.id.desctv);
            Intrinsics.checkNotNullExpressionValue(descView, "itemView.findViewById<TextView>(R.id.desctv)");
            this.desctv = (TextView) descView;
            View promoCodeView = itemView.findViewById(R.id.PromoCode);
            Intrinsics.checkNotNullExpressionValue(promoCodeView, "itemView.findViewById<TextView>(R.id.PromoCode)");
            this.promoCode = (TextView) promoCodeView;
            View termsView = itemView.findViewById(R.id.Termstxt);
            Intrinsics.checkNotNullExpressionValue(termsView, "itemView.findViewById<TextView>(R.id.Termstxt)");
            this.Termstxt = (TextView) termsView;
        }
    }

    /**
     * Has no methods. It only gives a type to the callBack the click listeners read from the
     * adapter.
     */
    public interface Promoclick {

    }
}

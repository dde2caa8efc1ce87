/*
 * Shows promo codes as cards and reports a tapped code through PromoClickListener. Binding treats
 * "Percentage" (case-insensitive) as percentage credit and anything else, null included, as flat
 * credit. The credit figure, the visibility of the type label and the "UPTO" or "FLAT" caption
 * follow from that choice. The list passed to the constructor is kept as given and must be
 * non-null for getItemCount.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.customView.NoPaddingTextview;
import com.app.nebby_user.modal.PromoCodesModal;
import com.oceana.bm.R;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.List;

public final class PromoCodesAdapter
        extends RecyclerView.Adapter {
    public List<? extends PromoCodesModal.DataLst> promoCodes;
    /**
     * May be null; each click checks it before calling.
     */
    public PromoCodesAdapter.PromoClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoCodesAdapter.PromoViewHolder promoViewHolder = (PromoCodesAdapter.PromoViewHolder)holder;
        List<? extends PromoCodesModal.DataLst> codes = this.promoCodes;
        // A null or empty list leaves the holder untouched, though getItemCount would already have
        // thrown on null.
        if(codes != null) {
            if (!codes.isEmpty()) {
                // The item is boxed in a final ref so the click listeners created below can read
                // it.
                final Ref.ObjectRef<PromoCodesModal.DataLst> promoCode = new Ref.ObjectRef<>();
                List<? extends PromoCodesModal.DataLst> currentCodes = this.promoCodes;
                promoCode.element = currentCodes.get(position);
                // Percentage credit is truncated, not rounded: 12.75 shows "12". The type label is
                // visible only in this branch.
                if (promoCode.element.getCreditType() != null && StringsKt.equals(promoCode.element.getCreditType(), "Percentage", true)) {
                    promoViewHolder.typeView.setVisibility(View.VISIBLE);
                    if (promoCode.element.getCredit() != null) {
                        promoViewHolder.creditView.setText(String.valueOf((int) promoCode.element.getCredit().doubleValue()));
                    } else {
                        promoViewHolder.creditView.setText("");
                    }

                    if (promoCode.element.getPromoCode() != null) {
                        promoViewHolder.promoCodeView.setText(promoCode.element.getPromoCode());
                    } else {
                        promoViewHolder.promoCodeView.setText("");
                    }

                    if (promoCode.element.getDscrptn() != null) {
                        promoViewHolder.restrictionView.setText(promoCode.element.getDscrptn().toString());
                    } else {
                        promoViewHolder.restrictionView.setText("");
                    }

                    promoViewHolder.parentLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (PromoCodesAdapter.this.listener != null) {
                                // Each field goes through String.valueOf, so a null field reaches
                                // the listener as the text "null", not as null.
                                PromoCodesAdapter.this.listener.promoClick(String.valueOf(promoCode.element.getPromoCode()), String.valueOf(promoCode.element.getCredit()), String.valueOf(promoCode.element.getCreditType()), String.valueOf(promoCode.element.getDscrptn()));
                            }

                        }
                    }));
                } else {
                    // Flat credit gets a rupee prefix and is truncated: 50.9 shows "₹50".
                    promoViewHolder.typeView.setVisibility(View.GONE);
                    if (promoCode.element.getCredit() != null) {
                        promoViewHolder.creditView.setText("₹"+ String.valueOf((int) promoCode.element.getCredit().doubleValue()));
                    } else {
                        promoViewHolder.creditView.setText("");
                    }

                    if (promoCode.element.getPromoCode() != null) {
                        promoViewHolder.promoCodeView.setText(promoCode.element.getPromoCode());
                    } else {
                        promoViewHolder.promoCodeView.setText("");
                    }

                    if (promoCode.element.getDscrptn() != null) {
                        promoViewHolder.restrictionView.setText(promoCode.element.getDscrptn().toString());
                    } else {
                        promoViewHolder.restrictionView.setText("");
                    }

                    promoViewHolder.parentLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (PromoCodesAdapter.this.listener != null) {
                                PromoCodesAdapter.this.listener.promoClick(String.valueOf(promoCode.element.getPromoCode()), String.valueOf(promoCode.element.getCredit()), String.valueOf(promoCode.element.getCreditType()), String.valueOf(promoCode.element.getDscrptn()));
                            }

                        }
                    }));
                }

                // Kotlin's null-aware equals returns false for a null type, so the caption is
                // "FLAT", matching the branch above.
                if (StringsKt.equals(promoCode.element.getCreditType(), "Percentage", true)) {
                    promoViewHolder.promoTextView.setText("UPTO");
                } else {
                    promoViewHolder.promoTextView.setText("FLAT");
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the root's layout_* attributes from the XML are not
        // applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocodes_item, (ViewGroup)null);
        return new PromoCodesAdapter.PromoViewHolder(view);
    }

    /**
     * The list reference is stored as passed, so later changes to it show after a notify call. The
     * context is not used.
     */
    public PromoCodesAdapter(List<? extends PromoCodesModal.DataLst> promoCodes, Context context, PromoCodesAdapter.PromoClickListener callBack) {
        super();

        this.promoCodes = promoCodes;
        this.listener = callBack;
    }

    @Override
    public int getItemCount() {
        List<? extends PromoCodesModal.DataLst> codes = this.promoCodes;
        codes.size();
        codes = this.promoCodes;
        // A null list makes size() throw here.
        return codes.size();
    }

    public interface PromoClickListener {
        /**
         * Receives the code, credit, type and description, each already converted to a String.
         */
        void promoClick(String promoCode, String credit, String creditType, String description);
    }

    public static final class PromoViewHolder
            extends RecyclerView.ViewHolder {
        public final RelativeLayout parentLayout;
        public final NoPaddingTextview creditView;
        public final TextView typeView;
        /**
         * Not final, unlike its siblings; binding sets its text to "UPTO" or "FLAT".
         */
        public NoPaddingTextview promoTextView;
        public final TextView promoCodeView;
        public final TextView restrictionView;

        public PromoViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.parentLayout);
            this.parentLayout = (RelativeLayout)view;
            view = itemView.findViewById(R.id.promocredit);
            this.creditView = (NoPaddingTextview)view;
            view = itemView.findViewById(R.id.promotyp);
            this.typeView = (TextView)view;
            view = itemView.findViewById(R.id.offtext);
            View codeView = itemView.findViewById(R.id.PromoCode);
            this.promoCodeView = (TextView)codeView;
            codeView = itemView.findViewById(R.id.rstrctTxt);
            this.restrictionView = (TextView)codeView;
            codeView = itemView.findViewById(R.id.codePerc);
            View textView = itemView.findViewById(R.id.promoText);
            this.promoTextView = (NoPaddingTextview)textView;
        }
    }
}

/*
 * Shows a list of promo codes, each with its code, optional amount labels, offer name,
 * description, an apply button and a terms link. The caller fills promos and sets enabled.
 * onBindViewHolder reads both for every row and wires per-row click listeners that carry this
 * adapter and the row's PromoList to the PromoActionListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.promo.PromoList;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter {
    /**
     * Host callbacks, reached through the per-row click listeners.
     */
    public PromoActionListener listener;
    /**
     * Read for every row at bind time: false disables and greys out every apply button, and rows
     * already on screen change only when rebound.
     */
    public boolean enabled = true;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PromoViewHolder.
        PromoViewHolder promoHolder = (PromoViewHolder) holder;
        PromoList promoList = promos.get(i);
        // A null promo code keeps its previous text on a recycled holder.
        if (promoList.promoCode != null) {
            promoHolder.promoCodeText.setText(promoList.promoCode);
        }

        // A positive amount shows both labels and the amount, truncated to whole rupees, so 99.9
        // becomes the rupee_symbol string followed by 99. Zero or less hides all three.
        if (promoList.amount > 0) {
            promoHolder.amountText.setVisibility(View.VISIBLE);
            promoHolder.promoLabel.setVisibility(View.VISIBLE);
            promoHolder.promoLabel2.setVisibility(View.VISIBLE);
            promoHolder.promoLabel.setText(promoList.promoLbl);
            promoHolder.promoLabel2.setText(promoList.promoLbl2);
            promoHolder.amountText.setText(context.getResources().getString(R.string.rupee_symbol) + ((int) promoList.amount));
        } else {
            promoHolder.amountText.setVisibility(View.GONE);
            promoHolder.promoLabel.setVisibility(View.GONE);
            promoHolder.promoLabel2.setVisibility(View.GONE);
        }
        // Offer name and description are cleared to empty when null, so a recycled row does not
        // show another promo's text.
        if (promoList.offerName != null) {
            promoHolder.percentageText.setText(promoList.offerName);
        } else {
            promoHolder.percentageText.setText("");
        }

        if (promoList.creditMessage != null) {
            promoHolder.descriptionText.setText(promoList.creditMessage);
        } else {
            promoHolder.descriptionText.setText("");
        }

        if(enabled)
        {
            promoHolder.applyButton.setEnabled(true);
            promoHolder.applyButton.setBackgroundResource(R.drawable.border_red_fill);
            promoHolder.applyButton.setTextColor(Color.WHITE);


        }
        else
        {
            promoHolder.applyButton.setEnabled(false);
            promoHolder.applyButton.setBackgroundResource(R.drawable.grey_not_click_button);
            promoHolder.applyButton.setTextColor(Color.BLACK);
        }

        // Fresh listeners on each bind, each holding this adapter and this row's PromoList.
        promoHolder.applyButton.setOnClickListener(new PromoApplyClickListener(this, promoList));
        promoHolder.termsText.setOnClickListener(new TermsClickListener(this, promoList));
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {
        public TextView promoCodeText;
        public TextView applyButton;
        public TextView percentageText;
        public TextView descriptionText;
        public TextView termsText;
        public TextView promoLabel, amountText;
        public TextView promoLabel2;

        public PromoViewHolder(@NonNull View view) {
            super(view);
            promoCodeText = view.findViewById(R.id.tvPromocode);
            applyButton = view.findViewById(R.id.apply);
            amountText = view.findViewById(R.id.amntTv);
            promoLabel = view.findViewById(R.id.lbl);
            promoLabel2 = view.findViewById(R.id.lbl2);
            termsText = view.findViewById(R.id.tvTermsConditions);
            percentageText = view.findViewById(R.id.tvPercentageDis);
            descriptionText = view.findViewById(R.id.tvDesPromoCode);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_code, parent, false);
        return new PromoViewHolder(view);
    }

    /**
     * Starts empty and is read directly by getItemCount and bind; whoever fills or replaces it
     * must notify the adapter.
     */
    public List<PromoList> promos = new ArrayList<>();

    public PromoAdapter(Context context, PromoActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    public Context context;

    /**
     * Implemented by the host screen: one method takes terms text, the other a promo code.
     */
    public interface PromoActionListener {
        void onClickTermsConditions(String terms);

        void promoApply(String promoCode);
    }

}

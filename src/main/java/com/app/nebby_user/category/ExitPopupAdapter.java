/*
 * Pages through promo code entries in an endlessly looping pager, one promocodes_item2 card per
 * entry. inflateView creates each card, and bindView fills its code, description and credit amount
 * from the entry at the given list position. Percentage offers show the credit as a plain number,
 * and all other offers show it as a rupee amount under a FLAT label.
 */
package com.app.nebby_user.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.nebby_user.customView.NoPaddingTextview;
import com.app.nebby_user.modal.PromoCodesModal;
import com.oceana.bm.R;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ExitPopupAdapter extends LoopingPagerAdapter<PromoCodesModal.DataLst> {
    public Context mContext;
    public List<PromoCodesModal.DataLst> models;

    public ExitPopupAdapter(Context context, List<? extends PromoCodesModal.DataLst> dataLsts, boolean isLooping) {
        super(context, dataLsts, isLooping);
        this.mContext = context;
        // The list is kept under a narrowed type so that bindView can read entries by list
        // position.
        this.models = (List<PromoCodesModal.DataLst>) dataLsts;
    }


    @Override
    public void bindView(View view, int listPosition, int viewType) {

        NoPaddingTextview promocredit = (NoPaddingTextview) view.findViewById(R.id.promocredit);
        TextView PromoCode = (TextView) view.findViewById(R.id.PromoCode);
        TextView rstrctTxt = (TextView) view.findViewById(R.id.rstrctTxt);
        NoPaddingTextview promotyp = (NoPaddingTextview) view.findViewById(R.id.promotyp);
        NoPaddingTextview promoText = (NoPaddingTextview) view.findViewById(R.id.promoText);

        if (models != null && !models.isEmpty()) {
            PromoCodesModal.DataLst promo = models.get(listPosition);
            // The credit type is matched case-insensitively, so "percentage" also counts; a null
            // type falls to the flat branch.
            if (promo.getCreditType() != null && promo.getCreditType().equalsIgnoreCase("Percentage")) {
                promotyp.setVisibility(View.VISIBLE);
                if (promo.getPromoCode() != null)
                    PromoCode.setText(promo.getPromoCode().toString());

                if (promo.getDscrptn() != null)
                    rstrctTxt.setText(promo.getDscrptn().toString());

                // A null credit returns early and leaves the credit view's existing text
                // unchanged.
                if (promo.getCredit() == null)
                    return;

                // DecimalFormat.getInstance uses the default locale, so a credit of 1500 shows as
                // 1,500 in a US locale.
                promocredit.setText(DecimalFormat.getInstance().format(promo.getCredit()));
            } else {
                promotyp.setVisibility(View.GONE);
                promotyp.setVisibility(View.VISIBLE);
                promoText.setText("FLAT");
                if (promo.getPromoCode() != null)
                    PromoCode.setText(promo.getPromoCode().toString());

                if (promo.getDscrptn() != null)
                    rstrctTxt.setText(promo.getDscrptn().toString());

                if (promo.getCredit() == null)
                    return;
                // With the same formatting, a flat credit of 250 shows as ₹250.
                promocredit.setText("₹" + DecimalFormat.getInstance().format(promo.getCredit()));

            }


        }
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {

        return LayoutInflater.from(mContext).inflate(R.layout.promocodes_item2, container, false);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page belongs to an object only when they are the same instance.
        return o == view;
    }
}

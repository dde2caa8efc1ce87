/*
 * Tap handler bound to one promo. It shows that promo's terms and conditions through the owning
 * PromoAdapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.promo.PromoList;

public class TermsClickListener implements View.OnClickListener {

    public final PromoAdapter owner;
    public final PromoList promo;

    public TermsClickListener(PromoAdapter owner, PromoList promo) {
        this.owner = owner;
        this.promo = promo;
    }

    @Override
    public void onClick(View view) {
        // A null or empty terms string makes the tap do nothing.
        if (promo.trmsAndCndtns != null && !promo.trmsAndCndtns.isEmpty())
            owner.listener.onClickTermsConditions(promo.trmsAndCndtns);
    }
}

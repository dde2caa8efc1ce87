/*
 * Tap handler bound to one promo. It passes that promo's promoCode to the owning PromoAdapter's
 * listener through promoApply.
 */
package app.ui.adapter;

import android.view.View;

import com.app.nebby_user.modal.promo.PromoList;

public class PromoApplyClickListener implements View.OnClickListener {

    public final PromoAdapter owner;
    public final PromoList promo;

    public PromoApplyClickListener(PromoAdapter owner, PromoList promo) {
        this.owner = owner;
        this.promo = promo;
    }

    @Override
    public void onClick(View view) {
        owner.listener.promoApply(promo.promoCode);
    }
}

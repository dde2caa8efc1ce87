/*
 * Sends a tapped promo code's terms, description, code and credit message to the screen behind a
 * BuyNowPromoAdapter. The adapter's callBack is cast to BuyNowDetailsActivity and receives the
 * four strings through promoClick. Modes 0 to 3 take four separate branches that all perform the
 * same reads and call; every other mode throws a NullPointerException. Because the promo is
 * unwrapped from its Ref.ObjectRef only when the view is clicked, a change to the holder's element
 * after construction is what gets sent.
 */
package unnamed;

import android.view.View;

import com.app.nebby_user.category.BuyNowPromoAdapter;
import com.app.nebby_user.category.buynow.BuyNowDetailsActivity;
import com.app.nebby_user.modal.PromoCodesModal;

import kotlin.jvm.internal.Ref;

public final class BuyNowPromoClickListener implements View.OnClickListener {
     /**
      * Must be a BuyNowPromoAdapter; its callBack field is the only thing read from it.
      */
     public final Object owner;
     /**
      * Its element is cast to PromoCodesModal.DataLst once per getter, four times per click.
      */
     public final Object promoHolder;
   /**
    * Only 0, 1, 2 and 3 are accepted, and they give identical results.
    */
   public final  int mode;

     /**
      * Mode must be 0 to 3. The owner must be a BuyNowPromoAdapter and the holder a Ref.ObjectRef
      * whose element holds a PromoCodesModal.DataLst, or onClick fails on a cast.
      */
     public BuyNowPromoClickListener(int mode, Object owner, Object promoHolder) {
         this.mode = mode;
       this.owner = owner;
       this.promoHolder = promoHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // With mode 3 every earlier inequality holds, so this is the deepest branch.
                    if (i == 3) {

                        BuyNowPromoAdapter.Promoclick callBack = ((BuyNowPromoAdapter) this.owner).callBack;
                        String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
                        String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
                        String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
                        String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
                        ((BuyNowDetailsActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
                        return;
                    }
                    // Any mode beyond 0 to 3, for example 5, ends here; throw null raises a
                    // NullPointerException and the callback is never called.
                    throw null;
                }


                // Branch for mode 2.
                BuyNowPromoAdapter.Promoclick callBack = ((BuyNowPromoAdapter) this.owner).callBack;
                String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
                String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
                String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
                String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
                ((BuyNowDetailsActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
                return;
            }


            // Branch for mode 1.
            BuyNowPromoAdapter.Promoclick callBack = ((BuyNowPromoAdapter) this.owner).callBack;
            String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
            String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
            String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
            String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
            ((BuyNowDetailsActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
            return;
        }


        // Branch for mode 0.
        BuyNowPromoAdapter.Promoclick callBack = ((BuyNowPromoAdapter) this.owner).callBack;
        String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
        String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
        String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
        String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
        ((BuyNowDetailsActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
    }
}

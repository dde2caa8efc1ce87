/*
 * Passes a tapped promo code's terms, description, code and credit message to the listener held by
 * a PromoCodesAdapter. Modes 0 and 1 do the same reads and call, and any other mode throws a
 * NullPointerException. The promo is taken from the Ref.ObjectRef at click time.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.PromoCodesAdapter;
import com.app.nebby_user.modal.PromoCodesModal;
import kotlin.jvm.internal.Ref;

public final  class PromoClickListener implements View.OnClickListener {
     /**
      * Cast to PromoCodesAdapter on each click to reach its listener field.
      */
     public final Object owner;
     public final Object promoHolder;
   /**
    * Only 0 and 1 are handled, and they behave alike.
    */
   public final  int mode;

     /**
      * Mode picks the branch in onClick; only 0 and 1 are handled. The owner must be a
      * PromoCodesAdapter and the holder a Ref.ObjectRef whose element holds a
      * PromoCodesModal.DataLst, or the casts in onClick fail.
      */
     public PromoClickListener(int mode, Object owner, Object promoHolder) {
         this.mode = mode;
       this.owner = owner;
       this.promoHolder = promoHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            // Mode 1 path; mode 0 skips this whole block and runs the code after it.
            if (i == 1) {


                PromoCodesAdapter.PromoClickListener listener = ((PromoCodesAdapter) this.owner).listener;
                String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
                String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
                String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
                String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
                // The listener is called through its interface type, with no cast to a concrete
                // screen, so any implementation works; a null listener throws a
                // NullPointerException here.
                listener.promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
                return;
            }
            // Any mode other than 0 or 1, such as 2, reaches this and throws a
            // NullPointerException.
            throw null;
        }
        // Branch for mode 0.
        PromoCodesAdapter.PromoClickListener listener = ((PromoCodesAdapter) this.owner).listener;
        String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
        String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
        String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
        String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
        listener.promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
    }
}

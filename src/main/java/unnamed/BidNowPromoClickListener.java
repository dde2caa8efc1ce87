/*
 * Forwards a tapped promo code's terms, description, code and credit message to the screen that
 * owns a BidNowPromoAdapter. The adapter's callBack is cast to TechnicianActivity and its
 * promoClick method receives the four strings. Modes 0 to 3 run identical code; any other mode
 * throws a NullPointerException through throw null. The promo is read from the Ref.ObjectRef when
 * the click happens, not when the listener is built, so a later change to its element changes what
 * is sent.
 */
package unnamed;

import android.view.View;

import com.app.nebby_user.category.BidNowPromoAdapter;
import com.app.nebby_user.category.bidnow.TechnicianActivity;
import com.app.nebby_user.modal.PromoCodesModal;

import kotlin.jvm.internal.Ref;

public final class BidNowPromoClickListener implements View.OnClickListener {
      /**
       * Cast to BidNowPromoAdapter on every click; only its callBack field is read.
       */
      public final Object owner;
      /**
       * Each getter call in onClick unwraps the element again, so all four strings come from
       * whatever element the holder has at that moment.
       */
      public final Object promoHolder;
    /**
     * Selects a branch in onClick, but the four accepted values all do the same thing.
     */
    public final  int mode;

      /**
       * Mode must be 0 to 3. The owner must be a BidNowPromoAdapter and the holder a Ref.ObjectRef
       * whose element holds a PromoCodesModal.DataLst, or onClick fails on a cast.
       */
      public BidNowPromoClickListener(int mode, Object owner, Object promoHolder) {
          this.mode = mode;
        this.owner = owner;
        this.promoHolder = promoHolder;
     }

     @Override // android.view.View.OnClickListener
     public final void onClick(View view) {
         // The checks are nested negatives: mode 2, for example, passes i != 0 and i != 1, fails i
         // != 2, and runs the block that starts after the throw.
         int i = this.mode;
         if (i != 0) {
             if (i != 1) {
                 if (i != 2) {
                     if (i == 3) {
                         // The callback is declared as Promoclick but cast to TechnicianActivity,
                         // so an adapter whose callback is any other implementation fails here
                         // with a ClassCastException.
                         BidNowPromoAdapter.Promoclick callBack = ((BidNowPromoAdapter) this.owner).callBack;
                         String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
                         String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
                         String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
                         String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
                         ((TechnicianActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
                         return;
                     }
                     // Reached only when mode is outside 0 to 3, such as 4 or -1; throw null
                     // raises a NullPointerException before any callback runs.
                     throw null;
                 }


                 // Branch for mode 2.
                 BidNowPromoAdapter.Promoclick callBack = ((BidNowPromoAdapter) this.owner).callBack;
                 String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
                 String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
                 String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
                 String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
                 ((TechnicianActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
                 return;
             }

             // Branch for mode 1.
             BidNowPromoAdapter.Promoclick callBack = ((BidNowPromoAdapter) this.owner).callBack;
             String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
             String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
             String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
             String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
             ((TechnicianActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
             return;
         }


         // Branch for mode 0.
         BidNowPromoAdapter.Promoclick callBack = ((BidNowPromoAdapter) this.owner).callBack;
         String trmsAndCndtns = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getTrmsAndCndtns();
         String dscrptn = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getDscrptn();
         String promoCode = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getPromoCode();
         String creditMessage = ((PromoCodesModal.DataLst) ((Ref.ObjectRef) this.promoHolder).element).getCreditMessage();
         ((TechnicianActivity) callBack).promoClick(trmsAndCndtns, dscrptn, promoCode, creditMessage);
     }
 }

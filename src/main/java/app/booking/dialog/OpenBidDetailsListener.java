/*
 * Click handler that opens RescheduleBottomSheet inside the accepted-bookings fragment for one
 * booking entry, then closes the fragment's cancelDialog. The booking's purchase mode, parent
 * category name, id and request status go to the new fragment as string arguments.
 */
package app.booking.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.tabs.Booking.BookingAcceptedFragment;
import com.oceana.bm.R;

import app.leads.RescheduleBottomSheet;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class OpenBidDetailsListener implements View.OnClickListener {
    public final BookingAcceptedFragment fragment;
    public final DataLst dataLst;

    @Override
    public void onClick(View view) {
        Fragment rescheduleBottomSheet = new RescheduleBottomSheet();
        Bundle bundle = new Bundle();
        String valueOf;
        if (dataLst.getBuyNow())
          valueOf = "buyNow";
        else
            valueOf = "bidding";

        // The mode is stored as a key whose value is the same word. For example, a buy-now entry
        // yields the pair buyNow=buyNow and no bidding key, so exactly one of the two keys is
        // present.
        bundle.putString(valueOf, valueOf);
        bundle.putString("prntCatNm", dataLst.getCtgryPrntNm());
        bundle.putString("srvcReqId", String.valueOf(dataLst.getId()));
        bundle.putString("reqSts", dataLst.getReqSts());
        rescheduleBottomSheet.setArguments(bundle);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_in_down);
        // The sheet replaces whatever is in parentLayout through the child fragment manager and is
        // added to the back stack, so Back returns to the previous content.
        transaction.replace(R.id.parentLayout, rescheduleBottomSheet, null);
        transaction.addToBackStack("");
        transaction.commit();
        fragment.cancelDialog.dismiss();
    }

    public OpenBidDetailsListener(BookingAcceptedFragment bookingAcceptedFragment, DataLst dataLst) {
        this.fragment = bookingAcceptedFragment;
        this.dataLst = dataLst;
    }
}

/*
 * Shows a dialog explaining the discount when the discount info control in an ongoing booking row
 * is tapped, with an OK button wired to close it.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.booking.dialog.CloseCancelledDialogListener;
import app.support.util.CommonUtils;
import com.app.nebby_user.tabs.Booking.BookingCancelledFragment;
import com.oceana.bm.R;

public class DiscountInfoClickListener implements View.OnClickListener {
    public final BookingOngoingAdapter adapter;

    public DiscountInfoClickListener(BookingOngoingAdapter bookingOngoingAdapter) {
        this.adapter = bookingOngoingAdapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a BookingCancelledFragment; any other listener type
        // throws ClassCastException on click.
        BookingCancelledFragment fragment = (BookingCancelledFragment) this.adapter.listener;
        // The dialog is built on the fragment's activity, so the fragment has to be attached when
        // the click arrives.
        Dialog dialog = new Dialog(fragment.getActivity());
        TextView firstView = (TextView) CommonUtils.setupDialogView(dialog, R.layout.discoun_info, android.R.color.transparent, false,
                R.id.tvFirst);
        TextView okView = (TextView) dialog.findViewById(R.id.tvOk);
        TextView headingView = (TextView) dialog.findViewById(R.id.tvHeading1);
        firstView.setText(R.string.discount_info);
        // The OK handler receives both the fragment and this dialog so it can act on them.
        okView.setOnClickListener(new CloseCancelledDialogListener(fragment, dialog));
        dialog.show();
    }
}

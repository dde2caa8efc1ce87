/*
 * Handles the end date of a custom range for the buy-now accepted bids list. The day picked here
 * becomes the range end, and the date given to the constructor becomes the range start. The
 * fragment's paging and list are reset before bids are loaded for that range.
 */
package app.leads;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;

import java.util.Calendar;
import java.util.Date;

public class BuyNowAcceptedCustomDateListener implements DatePickerDialog.OnDateSetListener {
    public final BuyNowLeadAcceptedFragment fragment;
    public final Calendar calendar;
    public final Date date;

    public BuyNowAcceptedCustomDateListener(BuyNowLeadAcceptedFragment fr, Calendar c, Date dt) {
        this.fragment = fr;
        this.calendar = c;
        this.date = dt;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is zero-based, as DatePicker reports it. Moving the time to 23:59:59 makes the
        // end cover the whole picked day. Milliseconds keep whatever the calendar already held.
        calendar.set(year, month, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Paging restarts at page 1 and the adapter's items are cleared, so results for the new
        // range replace the old list instead of extending it.
        fragment.pageNumber = 1;
        if (fragment.adapter != null)
            fragment.adapter.bids.clear();
        fragment.filterType = "custom";
        fragment.timeStamp = this.date.getTime();
        fragment.elapsedTime = calendar.getTime().getTime();
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        fragment.loadBids(
                fragment.timeStamp,
                fragment.elapsedTime);
    }
}

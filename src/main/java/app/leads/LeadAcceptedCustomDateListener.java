/*
 * Completes a custom date range for the accepted leads list. The start date comes from the
 * constructor and the picked day becomes the end. The fragment's page, adapter items, filter and
 * range fields are reset before fetchBids runs for the new range.
 */
package app.leads;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.app.nebby_user.fragment.LeadAcceptedFragment;

import java.util.Calendar;
import java.util.Date;

public class LeadAcceptedCustomDateListener implements DatePickerDialog.OnDateSetListener {
    public final LeadAcceptedFragment fragment;
    public final Calendar calendar;
    public final Date date;

    public LeadAcceptedCustomDateListener(LeadAcceptedFragment fr, Calendar c, Date dt) {
        this.fragment = fr;
        this.calendar = c;
        this.date = dt;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        // Setting 23:59:59 makes the end include the whole picked day. Milliseconds keep whatever
        // the calendar held.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        fragment.layoutLoading.setVisibility(View.VISIBLE);
        // Page 1 and a cleared adapter make the custom-range results replace the previous list
        // rather than being appended.
        fragment.page = 1;
        if (fragment.bidsAdapter != null)
            fragment.bidsAdapter.bids.clear();
        fragment.selectedFilter = "custom";
        fragment.customStart = this.date.getTime();
        fragment.customEnd = calendar.getTime().getTime();
        fragment.fetchBids(fragment.customStart, fragment.customEnd);
    }
}

/*
 * First step of choosing a custom range on the accepted leads screen. The picked day becomes the
 * start date. A second date picker then opens to choose the end, and its result goes to
 * LeadAcceptedCustomDateListener together with that start.
 */
package app.leads;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.oceana.bm.R;

import java.util.Calendar;
import java.util.Date;

public class LeadAcceptedDateListener implements DatePickerDialog.OnDateSetListener {
    public final LeadAcceptedFragment fragment;
    public final Calendar calendar;

    public LeadAcceptedDateListener(LeadAcceptedFragment fr, Calendar c) {
        this.fragment = fr;
        this.calendar = c;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        // The time is set to 00:01:00, one minute after midnight, so the first minute of the start
        // day falls outside the range.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        Date startDate = calendar.getTime();
        // Ask for the end date, which may not be earlier than the chosen start date
        Calendar instance = Calendar.getInstance();
        // The end picker opens on today's date from a new Calendar. That same instance is handed
        // to the next listener, which overwrites it with the picked end.
        DatePickerDialog dialog = new DatePickerDialog(fragment.getActivity(), R.style.datepicker,
                new LeadAcceptedCustomDateListener(fragment, instance, startDate),
                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        // The minimum is the start's exact millisecond value, so the start day itself can still be
        // picked as the end.
        dialog.getDatePicker().setMinDate(startDate.getTime());
        dialog.show();
    }
}

/*
 * Reacts to the first date pick by setting the shared Calendar to the chosen day at 00:01:00. It
 * then opens a second date picker that cannot go earlier than that moment. The second picker opens
 * on today's date and hands both the current time and the first date to
 * BuyNowAcceptedCustomDateListener.
 */
package app.leads;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.oceana.bm.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Listener for date selection in buy now dialog
 */
public class BuyNowDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final BuyNowLeadAcceptedFragment fragment;
    public final Calendar calendar;

    public BuyNowDateSetListener(BuyNowLeadAcceptedFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Set selected date
        calendar.set(year, month, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);

        // Show a second date picker that starts at the selected date
        Date selectedDate = calendar.getTime();
        Calendar now = Calendar.getInstance();
        DatePickerDialog pickerDialog = new DatePickerDialog(fragment.getActivity(), R.style.datepicker,
                new BuyNowAcceptedCustomDateListener(fragment, now, selectedDate),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // setMinDate takes epoch milliseconds from the first pick, so days before it cannot be
        // chosen in the second picker.
        pickerDialog.getDatePicker().setMinDate(selectedDate.getTime());
        pickerDialog.show();
    }
}

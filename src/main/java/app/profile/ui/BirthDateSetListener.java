/*
 * Date-picker listener that stores the picked date in a shared Calendar and writes it into the
 * personal-details screen's birth-date field as year-month-day text.
 */
package app.profile.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.app.nebby_user.drawer.profile.PersonalDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PersonalDetailActivity activity;
    public final Calendar calendar;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        PersonalDetailActivity personalDetailActivity = this.activity;
        Calendar calendarBirth = this.calendar;

        // The picker's month is zero-based, like Calendar's, so it passes straight through; for
        // example year 1990, month 0, day 5 is shown as 1990-01-05.
        calendarBirth.set(year, month, dayOfMonth);
        // The formatter receives epoch milliseconds, which DateFormat accepts as a Number.
        personalDetailActivity.imgDateBirth.setText(
                new SimpleDateFormat("yyyy-MM-dd").format(calendarBirth.getTime().getTime()));
    }

    public BirthDateSetListener(PersonalDetailActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }
}

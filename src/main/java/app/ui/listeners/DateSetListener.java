/*
 * Turns the year, month and day chosen in a DatePickerDialog into a Date at local midnight and
 * hands it to the picker widget.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.soltevan.transactionslistlite.widgets.LabeledDatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final LabeledDatePicker datePicker;

    public DateSetListener(LabeledDatePicker datePicker)
    {
        this.datePicker = datePicker;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();
        // Both the dialog and Calendar number months from 0, so month passes through unchanged;
        // the time fields are zeroed here and milliseconds on the next line.
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        this.datePicker.setDate(calendar.getTime());
    }
}

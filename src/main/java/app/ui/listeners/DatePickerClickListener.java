/*
 * Shows the date dialog of the given picker widget each time the view it is attached to is
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.soltevan.transactionslistlite.widgets.LabeledDatePicker;

public final class DatePickerClickListener implements View.OnClickListener
{
    public final LabeledDatePicker datePicker;

    public DatePickerClickListener(LabeledDatePicker datePicker)
    {
        this.datePicker = datePicker;
    }

    @Override
    public final void onClick(View v)
    {
        datePicker.dateDialog.show();
    }
}

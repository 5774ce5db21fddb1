/*
 * Read-only labeled field whose value comes from a DatePickerDialog instead of typing. The parent
 * constructor calls the overridden findViews, configureInput and attachListeners, so the dialog
 * and the click listener are set up before this class's own field initializers run. The dialog
 * reports to a DateSetListener built with this view. setDate stores the date, shows it as
 * yyyy-MM-dd and notifies onDateSelectedListener.
 */
package com.soltevan.transactionslistlite.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import app.auth.Callback;
import app.ui.listeners.DatePickerClickListener;
import app.ui.listeners.DateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LabeledDatePicker extends LabeledEditText {

    public Date selectedDate;
    public DatePickerDialog dateDialog;
    public Callback<Date> onDateSelectedListener = null;

    public LabeledDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.initAttributes(context, attrs, defStyleAttr, defStyleRes);
        // The editable attribute (default true) was applied after configureInput; typing stays off.
        setEditable(false);
    }

    @Override
    public void configureInput() {
        setEditable(false);
        setInputType(16);
    }

    @Override
    public void findViews() {
        super.findViews();
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the date read once, when the view is built.
        dateDialog = new DatePickerDialog(getContext(), new DateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The latest date that can be picked is the moment of construction, not the end of that
        // day.
        dateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }

    @Override
    public void attachListeners() {
        setOnClickListener(new DatePickerClickListener(this));
    }

    public void setDateToNow() {
        setDate(new Date());
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * A null date is ignored and the previous date and text are kept. Otherwise the listener fires
     * on every call, including setDateToNow, and Locale.US keeps the formatted digits in ASCII.
     */
    public void setDate(Date date) {
        if (date == null) {
            return;
        }
        selectedDate = date;
        String format = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        inputView.setText(simpleDateFormat.format(selectedDate));

        if (onDateSelectedListener != null) {
            onDateSelectedListener.onResult(selectedDate);
        }
    }

    public void setOnDateSelected(Callback<Date> listener) {
        this.onDateSelectedListener = listener;
    }
}

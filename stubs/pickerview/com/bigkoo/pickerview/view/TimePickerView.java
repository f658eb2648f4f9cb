// Stand-in for the Android-PickerView library, which no registry serves: only what the app calls.
// The picker is Android's date dialog. Fields the type leaves out are not picked: they keep the
// values of the date shown first.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * type[3] to type[5] are never read: even when set, no hour, minute or second is picked, unlike
 * the library, which shows a wheel for each, so they always keep the shown date's values.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.date = date != null ? date : Calendar.getInstance();
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = (Calendar) date.clone();
                if (type[0]) {
                    picked.set(Calendar.YEAR, year);
                }
                if (type[1]) {
                    picked.set(Calendar.MONTH, month);
                }
                if (type[2]) {
                    picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                }
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime(), view);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.show();
    }
}

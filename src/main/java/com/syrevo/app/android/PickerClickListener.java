/*
 * A click listener that opens either a date picker or a time picker over a BaseActivity, depending
 * on which constructor built it. The date branch forces English as the process default locale and
 * on the activity's base resources, reads today's date in that locale, and caps the picker at that
 * moment so future dates cannot be chosen. Both pickers use the CustomDatePicker style, size their
 * windows to wrap content, and report back through DateSetListener or TimeSetListener with kind 0.
 */
package com.syrevo.app.android;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Locale;

public final class PickerClickListener implements View.OnClickListener {

    // 0 opens a date picker, 1 a time picker.
    public final int pickerType;

    public final BaseActivity activity;
    public final Context context;

    /**
     * The two constructors differ only in argument order: (Context, BaseActivity) builds a time
     * picker and (BaseActivity, Context) builds a date picker.
     */
    public PickerClickListener(Context context, BaseActivity activity) {
        pickerType = 1;
        this.context = context;
        this.activity = activity;
    }

    public PickerClickListener(BaseActivity activity, Context context) {
        pickerType = 0;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (pickerType) {
            case 0:
                Calendar calendarInstance;
                try {
                    Context baseContext = activity.getBaseContext();
                    Locale locale = new Locale("en");
                    // Locale.setDefault changes the default for the whole process, not just this
                    // dialog. updateConfiguration also changes the activity's resources for later
                    // lookups.
                    Locale.setDefault(locale);
                    Configuration configuration = baseContext.getResources().getConfiguration();
                    configuration.locale = locale;
                    baseContext.getResources().updateConfiguration(
                            configuration, baseContext.getResources().getDisplayMetrics());
                    calendarInstance = Calendar.getInstance(locale);
                } catch (Exception e) {
                    calendarInstance = Calendar.getInstance();
                }
                DatePickerDialog.OnDateSetListener onDateSetListener = new DateSetListener(activity, 0);
                int year = calendarInstance.get(Calendar.YEAR);
                int month = calendarInstance.get(Calendar.MONTH);
                int day = calendarInstance.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        context, R.style.CustomDatePicker,
                        onDateSetListener, year, month,
                        day);
                // The maximum is the current time, so the day the dialog opens on is the latest
                // day that can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(calendarInstance.getTimeInMillis());
                datePickerDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                datePickerDialog.show();
                return;

            default:
                Calendar c = Calendar.getInstance();
                TimePickerDialog.OnTimeSetListener callBack = new TimeSetListener(activity, 0);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        context, R.style.CustomDatePicker,
                        callBack, hour, minute, false);
                timePickerDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                timePickerDialog.show();
        }
    }
}

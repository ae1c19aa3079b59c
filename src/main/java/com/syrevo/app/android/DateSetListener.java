/*
 * Routes a chosen date by kind: 0 goes to a BaseActivity's birthdate updater, 1 goes to a
 * LiveChatFragment, and any other kind is formatted into the target TextView.
 */
package com.syrevo.app.android;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int kind;

    /**
     * The runtime type must match kind, or the cast in onDateSet throws ClassCastException.
     */
    public final Object target;

    public DateSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (kind) {
            case 0:
                BaseActivity.updateBirthdateField((BaseActivity) target, year, month, day);
                return;
            case 1:
                ((LiveChatFragment) target).updateBirthDateField(year, month, day);
                return;
            default:
                TextView tv = (TextView) target;
                String mm, dd;
                // The picker's month is zero-based, so one is added. For example, 5 March 2024
                // arrives as month 2 and day 5 and is shown as 05-03-2024.
                mm = String.valueOf(month + 1);
                dd = String.valueOf(day);
                if (day < 10) {
                    dd = "0" + dd;
                }
                if ((month + 1) < 10) {
                    mm = "0" + mm;
                }
                String selectedDate = dd + "-" + mm + "-" + year;
                tv.setText(selectedDate);
        }
    }
}

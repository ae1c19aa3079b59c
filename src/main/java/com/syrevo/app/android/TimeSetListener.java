/*
 * Routes a chosen time by kind: 0 updates a BaseActivity through updateTimeField, 1 sets a
 * LiveChatFragment's birth time, and any other kind writes PlanHolder's formatted time into the
 * target TextView.
 */
package com.syrevo.app.android;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment;
import com.syrevo.app.android.utilities.PlanHolder;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int kind;

    /**
     * This must be a BaseActivity, a LiveChatFragment or a TextView matching kind, or the cast
     * throws ClassCastException.
     */
    public final Object target;

    public TimeSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (kind) {
            case 0:
                BaseActivity.updateTimeField((BaseActivity) target, hour, minute);
                return;
            case 1:
                ((LiveChatFragment) target).setBirthTime(hour, minute);
                return;
            default:
                String formattedTime = PlanHolder.Companion.formatTimeOfDay(hour, minute);
                TextView tv = (TextView) target;
                tv.setText(formattedTime);
        }
    }
}

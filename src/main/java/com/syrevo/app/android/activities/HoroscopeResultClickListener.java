/*
 * Maps clicks for HoroscopeResultActivity by the action number given at construction: 0 calls
 * showToday, 1 showYesterday, and any other number showTomorrow.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class HoroscopeResultClickListener implements View.OnClickListener {
    public final int action;
    public final HoroscopeResultActivity activity;

    public HoroscopeResultClickListener(HoroscopeResultActivity horoscopeResultActivity, int action) {
        this.action = action;
        this.activity = horoscopeResultActivity;
    }

    @Override
    public final void onClick(View view) {
        HoroscopeResultActivity horoscopeResultActivity = this.activity;
        switch (action) {
            case 0:
                HoroscopeResultActivity.showToday(horoscopeResultActivity);
                return;
            case 1:
                HoroscopeResultActivity.showYesterday(horoscopeResultActivity);
                return;
            // Any value other than 0 or 1 falls through to showTomorrow, not only the one number
            // meant for it.
            default:
                HoroscopeResultActivity.showTomorrow(horoscopeResultActivity);
                return;
        }
    }
}

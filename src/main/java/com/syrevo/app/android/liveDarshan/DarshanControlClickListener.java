/*
 * One click handler class serves the live-darshan controls, and the action code chosen at
 * construction picks the step. Code 0 is back, 1 opens the music sheet, 2 stops music, 3 opens
 * recharge or login, 4 rings the right bell, and anything else rings the left bell.
 */
package com.syrevo.app.android.liveDarshan;

import android.content.Intent;
import android.view.View;

import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

public final class DarshanControlClickListener implements View.OnClickListener {
    public final int action;
    public final LiveDarshanActivity activity;

    public DarshanControlClickListener(LiveDarshanActivity liveDarshanActivity, int action) {
        this.action = action;
        this.activity = liveDarshanActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LiveDarshanActivity.onBackClicked(this.activity);
                return;
            case 1:
                LiveDarshanActivity.showMusicSheet(this.activity);
                return;
            case 2:
                LiveDarshanActivity.stopMusic(this.activity);
                return;
            case 3:
                LiveDarshanActivity liveDarshanActivity = this.activity;
                int i = LiveDarshanActivity.DefIndex;
                SharedPreferenceUtil sharedPreferenceUtil = liveDarshanActivity.sharedPreferenceUtil;
                // The stored user id defaults to "", and a null result is also turned into "".
                // This way the check below treats a missing id and a null id the same, as logged
                // out.
                String string = sharedPreferenceUtil.getString("user_id", "");
                if (string == null) {
                    string = "";
                }
                // Logged-out users are sent to login first
                if (string.equals("")) {
                    this.activity.launchLogin();
                    return;
                } else {
                    // The getClass call only touches the companion. The recharge screen is opened
                    // through the static AppUtils method.
                    AppUtils companion = PlanHolder.Companion;
                    LiveDarshanActivity liveDarshanActivity2 = this.activity;
                    companion.getClass();
                    // Logged-in users get a blank Intent passed to AppUtils.open, with no target
                    // or extras set here.
                    AppUtils.openRechargeScreen(liveDarshanActivity2, new Intent());
                    return;
                }
            case 4:
                // The bell handlers get the clicked view as well as the activity, unlike the other
                // actions.
                LiveDarshanActivity.ringRightBell(this.activity, view);
                return;
            default:
                // Every code from 5 upward, and any negative code, rings the left bell.
                LiveDarshanActivity.ringLeftBell(this.activity, view);
                return;
        }
    }
}

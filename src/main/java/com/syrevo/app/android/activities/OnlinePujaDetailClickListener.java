/*
 * Handles clicks on the online puja detail screen, choosing what to do from the action code given
 * at construction.
 */
package com.syrevo.app.android.activities;

import android.view.View;

public final class OnlinePujaDetailClickListener implements View.OnClickListener {

    public final int action;

    public final OnlinePujaDetailNewActivity activity;

    public OnlinePujaDetailClickListener(OnlinePujaDetailNewActivity onlinePujaDetailNewActivity, int action) {
        this.action = action;
        this.activity = onlinePujaDetailNewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 closes the screen. Any other value starts payment or login.
        switch (this.action) {
            case 0:
                OnlinePujaDetailNewActivity activity = this.activity;
                // Reading this constant has no effect on the branch.
                int resultNone = OnlinePujaDetailNewActivity.RESULT_NONE;
                activity.finish();
                break;
            default:
                OnlinePujaDetailNewActivity activity2 = this.activity;
                activity2.startPaymentOrLogin();
                break;
        }
    }
}

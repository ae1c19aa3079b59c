/*
 * Runs one of two deferred UI actions chosen by actionType: 0 starts sign-in and the live session
 * on a MainActivity, and any other value hides the timer text of a NewLiveActivity. The activity
 * must match the type its case casts to, or run throws ClassCastException.
 */
package com.syrevo.app.android.liveAgora.activities;

import com.library.extensions.VisibilityKt;

public final class ActionRunnable implements Runnable {

    public final int actionType;
    public final NewBaseActivity activity;

    public ActionRunnable(NewBaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                ((MainActivity) activity).signInAndStartLive();
                return;
            default:
                VisibilityKt.gone(((NewLiveActivity) activity).binding.tvTimer);
        }
    }
}

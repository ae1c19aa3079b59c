/*
 * Advances the live call's elapsed time by one second per run and pushes the formatted time to the
 * timer text view. It reads and writes the time kept on NewLiveActivity and reaches the view
 * through the activity held by the LiveTimerHostImpl registered as the timer listener.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.app.Activity;
import android.text.TextUtils;

import java.util.TimerTask;

public final class ElapsedTimeTask extends TimerTask {

    final NewLiveActivity liveActivity;
    /**
     * Set to true by the first run and never reset here, so it only tells whether the task has
     * fired at least once.
     */
    private boolean isRunning;

    public ElapsedTimeTask(NewLiveActivity activity) {
    	super();
        this.liveActivity = activity;
    }

    public final boolean isRunning() {
        return isRunning;
    }

    @Override
    public void run() {
        isRunning = true;
        Long strong = NewLiveActivity.getCallTime(liveActivity);
        // Each run adds 1000 to the stored time, so 59000 becomes 60000; a null time stays null,
        // and counting starts only once the activity has stored a value.
        NewLiveActivity.setCallTime(liveActivity, strong != null ? strong + 1000 : null);
        LiveTimerHost callTimerListener = NewLiveActivity.getCallTimerListener(liveActivity);
        if (callTimerListener != null) {
            String callTime = NewLiveActivity.formatCallTime(liveActivity);
            // An empty formatted string leaves the previous text on screen.
            if (!TextUtils.isEmpty(callTime)) {
                NewLiveActivity activity = ((LiveTimerHostImpl) callTimerListener).activity;
                // TimerTask runs on the Timer's background thread, so the view update is posted to
                // the UI thread; the listener must be a LiveTimerHostImpl for the cast above to
                // succeed.
                activity.runOnUiThread(() -> activity.binding.tvTimer.setText(callTime));
            }
        }
    }
}

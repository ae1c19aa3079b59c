/*
 * Holds the NewLiveActivity that ElapsedTimeTask reads through the package-level field to post
 * timer text onto its view.
 */
package com.syrevo.app.android.liveAgora.activities;

public final class LiveTimerHostImpl implements LiveTimerHost {

    final NewLiveActivity activity;

    public LiveTimerHostImpl(NewLiveActivity activity) {
        this.activity = activity;
    }
}

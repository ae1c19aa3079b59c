/*
 * Handles press-back-twice-to-exit. The first press sets the activity's flag, shows a toast and
 * schedules a reset. A second press before the reset finishes the activity with RESULT_OK and the
 * current screen in the "currentScreen" extra.
 */
package com.syrevo.app.android.liveDarshan;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    final LiveDarshanActivity activity;

    public BackPressCallback(LiveDarshanActivity liveDarshanActivity) {
        // Passing true enables the callback from the start, so it takes every back press while
        // registered.
        super(true);
        this.activity = liveDarshanActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (LiveDarshanActivity.getDoubleBackToExitPressedOnce(this.activity)) {
            Intent intent = new Intent();
            intent.putExtra("currentScreen", LiveDarshanActivity.getCurrentScreen(this.activity));
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        LiveDarshanActivity.setDoubleBackToExitPressedOnce(this.activity, true);
        this.activity.showToast("Press again to exit", false);
        // Action 4 resets the double-back flag after two seconds
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this.activity, 4), 2000L);
    }
}

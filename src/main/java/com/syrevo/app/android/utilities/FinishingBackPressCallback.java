/*
 * Back-press handler that always runs the supplied callback. When finished was true at
 * construction, it then also finishes the activity.
 */
package com.syrevo.app.android.utilities;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

public final class FinishingBackPressCallback extends OnBackPressedCallback {
    final Function0 callback;
    final AppCompatActivity activity;
    final boolean finished;

    public FinishingBackPressCallback(AppCompatActivity activity, Function0 callback, boolean finished) {
        // Passing true enables the callback immediately, so it intercepts back presses from the
        // moment it is registered.
        super(true);
        this.finished = finished;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.finished) {
            // The callback runs before finish(), so its work happens while the activity is still
            // alive.
            this.callback.invoke();
            AppCompatActivity appCompatActivity = this.activity;
            appCompatActivity.finish();
            return;
        }
        this.callback.invoke();
    }
}

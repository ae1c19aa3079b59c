/*
 * A click listener that stores a title, a target activity, two flags and a dialog when it is
 * built, and on every click passes them unchanged to the activity's handlePcPaymentChoice.
 */
package com.syrevo.app.android;

import android.app.Dialog;
import android.view.View;

public final class ActivityActionClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public final String title;

    public final BaseActivity targetActivity;

    public final boolean flag;

    public final boolean enabled;

    public final Dialog dialog;

    public ActivityActionClickListener(BaseActivity activity, String title, BaseActivity targetActivity,
                                       boolean flag, boolean enabled, Dialog dialog) {
        this.activity = activity;
        this.title = title;
        this.targetActivity = targetActivity;
        this.flag = flag;
        this.enabled = enabled;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not used, so every click repeats the same call with the values fixed
        // at construction.
        activity.handlePcPaymentChoice(title, targetActivity, flag, enabled, dialog);
    }
}

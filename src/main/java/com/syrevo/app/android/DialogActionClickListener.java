/*
 * A click listener that stores a title, dialog, target activity, flag, position and enabled state,
 * and on every click hands them to the activity's handlePaymentOption.
 */
package com.syrevo.app.android;

import android.app.Dialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public final String title;

    public final Dialog dialog;

    public final BaseActivity targetActivity;

    public final boolean flag;

    public final int position;

    public final boolean enabled;

    public DialogActionClickListener(BaseActivity activity, String title, Dialog dialog,
                                     BaseActivity targetActivity, boolean flag, int position, boolean enabled) {
        this.activity = activity;
        this.title = title;
        this.dialog = dialog;
        this.targetActivity = targetActivity;
        this.flag = flag;
        this.position = position;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        // The argument order differs from ActivityActionClickListener's call: here the dialog
        // comes second, and a position is also passed.
        activity.handlePaymentOption(title, dialog, targetActivity, flag, position, enabled);
    }
}

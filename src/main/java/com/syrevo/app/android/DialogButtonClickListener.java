/*
 * A click listener that, on every click, calls the static BaseActivity.startFreeSession with the
 * activity, title, dialog, context, dismiss flag and position it was built with.
 */
package com.syrevo.app.android;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public final String title;

    public final Dialog dialog;

    public final Context context;

    /**
     * This value is passed through unchanged; this class never dismisses the dialog itself.
     */
    public final boolean dismissOnClick;

    public final int position;

    public DialogButtonClickListener(BaseActivity activity, String title, Dialog dialog,
                                     Context context, boolean dismissOnClick, int position) {
        this.activity = activity;
        this.title = title;
        this.dialog = dialog;
        this.context = context;
        this.dismissOnClick = dismissOnClick;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored.
        BaseActivity.startFreeSession(activity, title, dialog, context, dismissOnClick, position);
    }
}

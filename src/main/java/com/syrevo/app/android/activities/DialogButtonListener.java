/*
 * Handles a dialog button press according to an action code given at construction; the button
 * index the dialog passes in is never consulted.
 */
package com.syrevo.app.android.activities;

import android.content.DialogInterface;

import com.syrevo.app.android.utilities.AppDialogs;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            // Code 0 leaves the dialog's own dismissal as the only effect.
            case 0:
                // "No" only closes the dialog.
                return;
            default:
                AppDialogs.INSTANCE.getClass();
                return;
        }
    }
}

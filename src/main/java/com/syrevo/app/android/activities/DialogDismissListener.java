/*
 * Click listener that dismisses the dialog it was built with. The type value selects a switch
 * case, but every case, including default for unknown values, ends in dismiss() and returns, so
 * each click closes the dialog.
 */
package com.syrevo.app.android.activities;

import android.app.Dialog;
import android.view.View;

import com.syrevo.app.android.chat.activity.NewChatBaseActivity;

public final class DialogDismissListener implements android.view.View.OnClickListener {

    /**
     * Case selector; values 0 to 10 have their own cases, and anything else goes to default.
     */
    public final int type;

    /**
     * Must be non-null, because onClick calls dismiss() on it without a check.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.type) {
            case 0: {
                int requestCode = EditProfileActivity.REQUEST_CODE;
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}

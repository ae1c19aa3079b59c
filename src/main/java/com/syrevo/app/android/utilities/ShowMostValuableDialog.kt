/*
 * Shows the dialog only when DialogHelper's flag is unset and the activity isn't finishing, then
 * sets the flag.
 */
package com.syrevo.app.android.utilities

import android.app.Dialog
import com.syrevo.app.android.activities.MainActivity

class ShowMostValuableDialog(
    private val activity: MainActivity,
    private val dialog: Dialog
) {

    fun run() {
        if (!DialogHelper.isDialogShown() && !activity.isFinishing) {
            dialog.show()
            DialogHelper.markDialogShown()
        }
    }
}

/*
 * A function object that dismisses its dialog each time it is invoked.
 */
package com.syrevo.app.android.utilities

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

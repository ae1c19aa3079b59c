/*
 * Back callback for API 33 and up that runs the given action, then finishes the activity when
 * shouldFinish is set; ViewUtils.registerBackHandler registers it.
 */
package com.syrevo.app.android.utilities

import android.window.OnBackInvokedCallback
import androidx.appcompat.app.AppCompatActivity

class BackPressCallback(
    private val activity: AppCompatActivity,
    private val action: () -> Unit,
    private val shouldFinish: Boolean
) : OnBackInvokedCallback { // for API 33+
    override fun onBackInvoked() {
        action()
        if (shouldFinish) {
            activity.finish()
        }
    }
}

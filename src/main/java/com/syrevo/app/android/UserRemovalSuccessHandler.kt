/*
 * When invoked, dismisses the activity's progress dialog and then logs the userSuccess removal
 * event; the result is ignored.
 */
package com.syrevo.app.android

import com.syrevo.app.android.utilities.ErrorReporter

class UserRemovalSuccessHandler(private val activity: BaseActivity) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        activity.dismissProgressDialog()
        ErrorReporter.logClassError("errorQueueItemRemoval", "userSuccess")
    }
}

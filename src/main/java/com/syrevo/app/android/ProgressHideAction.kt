/*
 * Callback that ignores its Void? argument and dismisses the activity's progress dialog.
 */
package com.syrevo.app.android

class ProgressHideAction(private val activity: BaseActivity) : (Void?) -> Unit {
    override fun invoke(v: Void?) { activity.dismissProgressDialog() }
}

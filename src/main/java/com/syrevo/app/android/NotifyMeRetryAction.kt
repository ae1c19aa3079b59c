/*
 * When invoked, asks the activity to send the notify-me request again for the stored astroId.
 */
package com.syrevo.app.android

class NotifyMeRetryAction(
    private val activity: BaseActivity,
    private val astroId: String
) : Function0<Unit> {
    override fun invoke() {
        activity.requestNotifyMe(astroId)
    }
}

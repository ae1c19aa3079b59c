/*
 * Wraps a report so that invoking it later sends reportMessage about toUserId through the
 * activity's reportUser.
 */
package com.syrevo.app.android.liveAgora.activities

class ReportSubmitAction(
    private val activity: NewLiveActivity,
    private val reportMessage: String,
    private val toUserId: String
) : Function0<Unit> {
    override fun invoke() {
        activity.reportUser(reportMessage, toUserId)
    }
}

/*
 * Wraps reportLiveAstrologer with a fixed message so it can be passed as a () -> Unit.
 */
package com.syrevo.app.android.liveAgora.activities

class ReportAction(
    private val activity: NewLiveActivity,
    private val reportMessage: String,
) : () -> Unit {
    override fun invoke() {
        activity.reportLiveAstrologer(reportMessage)
    }
}

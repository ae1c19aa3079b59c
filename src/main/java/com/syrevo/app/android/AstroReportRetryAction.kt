/*
 * Function object that reruns activity.reportAstrologer with the stored message and astrologer id
 * each time it is invoked.
 */
package com.syrevo.app.android

class AstroReportRetryAction(
    private val activity: BaseActivity,
    private val reportMessage: String,
    private val astroId: Int?,
) : () -> Unit {
    override fun invoke() { activity.reportAstrologer(reportMessage, astroId) }
}

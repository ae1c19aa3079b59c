/*
 * Deferred action that, when invoked, submits a report for the stored post with the stored message
 * through BaseActivity.submitPostReport.
 */
package com.syrevo.app.android

import com.syrevo.app.android.model.PostData

class PostReportAction(
    private val activity: BaseActivity,
    private val reportMessage: String,
    private val post: PostData,
) : () -> Unit {
    override fun invoke() {
        activity.submitPostReport(post, reportMessage)
    }
}

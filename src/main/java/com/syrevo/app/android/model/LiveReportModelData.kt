/*
 * Holds one report on a session, linking astrologer, user and message.
 */
package com.syrevo.app.android.model

data class LiveReportModelData(
    var astrologerId: Int,
    var id: Int,
    var reportingMessage: String,
    var sessionId: String,
    var userId: Int,
)

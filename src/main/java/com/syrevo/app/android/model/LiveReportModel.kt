package com.syrevo.app.android.model

/**
 * All four fields are required and non-null; blocked is kept separate from success.
 */
data class LiveReportModel(
    var success: Boolean,
    var message: String,
    var blocked: Boolean,
    var data: LiveReportModelData,
    // Read under the name ReportResponse, which compares it with 200.
    var code: Int? = null
)

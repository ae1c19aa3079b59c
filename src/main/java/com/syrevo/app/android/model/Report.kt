/*
 * Pairs a house_id with its report text; both fields are required.
 */
package com.syrevo.app.android.model

data class Report(
    val house_id: Int,
    val report: String
)

/*
 * Holds a summary line, presence flag, type string and nested Report.
 */
package com.syrevo.app.android.model

data class KundliKalDoshaModel(
    val one_line: String,
    val present: Boolean,
    val report: Report,
    val type: String
)

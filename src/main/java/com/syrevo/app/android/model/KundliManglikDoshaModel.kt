/*
 * Holds manglik flags, report and status strings, a nested ManglikPresentRule, and two Double
 * percentages, with no range checks.
 */
package com.syrevo.app.android.model

data class KundliManglikDoshaModel(
    val is_mars_manglik_cancelled: Boolean,
    val is_present: Boolean,
    val manglik_present_rule: ManglikPresentRule,
    val manglik_report: String,
    val manglik_status: String,
    val percentage_manglik_after_cancellation: Double,
    val percentage_manglik_present: Double
)

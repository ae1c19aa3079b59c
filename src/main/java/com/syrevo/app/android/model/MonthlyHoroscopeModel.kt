/*
 * Immutable record of one sun sign's monthly prediction lines, month and status flag.
 */
package com.syrevo.app.android.model

data class MonthlyHoroscopeModel(
    val prediction: List<String>,
    val prediction_month: String,
    val status: Boolean,
    val sun_sign: String
)

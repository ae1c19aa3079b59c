/*
 * Holds prediction text, its start and end dates as plain strings, sun_sign, and a status flag.
 */
package com.syrevo.app.android.model

data class WeeklyHoroscopeModel(
    val prediction: String,
    val prediction_end_date: String,
    val prediction_start_date: String,
    val status: Boolean,
    val sun_sign: String
)

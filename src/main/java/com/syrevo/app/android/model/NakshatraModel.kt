/*
 * Holds a dated prediction along with the birth moon nakshatra and sign strings.
 */
package com.syrevo.app.android.model

data class NakshatraModel(
    var birth_moon_nakshatra: String,
    var birth_moon_sign: String,
    var prediction: Prediction,
    var prediction_date: String
)
